/*
 * Abstract view holder that passes its data binding to BaseBindingViewHolder, typed by binding and
 * ActivityScreenItem model.
 */
package app.ui.binding

import androidx.databinding.ViewDataBinding
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem

abstract class BindingViewHolder<V : ViewDataBinding, ViewModel : ActivityScreenItem>(
    binding: V,
) :
    BaseBindingViewHolder<V, ViewModel>(binding)
