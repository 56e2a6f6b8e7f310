package app.specials

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A specials row whose item view is the root of [binding]. */
abstract class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
