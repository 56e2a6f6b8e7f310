package app.orderhistory

import app.databinding.OrderHistoryItemBinding
import ui.diff.BaseViewHolder

class OrderHistoryViewHolder(
    binding: OrderHistoryItemBinding,
    val onItemClick: (Int) -> Unit
) : BaseViewHolder<OrderHistoryItemBinding, OrderHistoryItemViewModel>(binding) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        // The position is read at click time rather than bind time, so the callback gets the
        // current one; it can be NO_POSITION while the item is being removed.
        binding.root.setOnClickListener { onItemClick(adapterPosition) }
    }

    override fun clear() {

    }

    override fun bind(viewModel: OrderHistoryItemViewModel) {
        val context = binding.root.context
        viewModel.buildDisplayTexts(context)
        binding.viewModel = viewModel
    }
}
