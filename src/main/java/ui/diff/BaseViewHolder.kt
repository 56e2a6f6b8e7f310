package ui.diff

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row bound through [binding] to one view model of type [VM]. */
abstract class BaseViewHolder<B : ViewDataBinding, VM : BaseItemViewModel<*>>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(viewModel: VM)

    /** Called when the row is recycled. */
    abstract fun clear()
}
