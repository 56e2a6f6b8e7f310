package app.ui.binding

import androidx.databinding.ViewDataBinding
import app.viewholder.ItemViewHolder

/** The binding holder of app.viewholder, under the name app.ui.binding's holder extends. */
abstract class BaseBindingViewHolder<V : ViewDataBinding, ViewModel : ItemViewHolder>(binding: V) :
    app.viewholder.BindingViewHolder<V, ViewModel>(binding)
