package app.orderhistory

import androidx.recyclerview.widget.RecyclerView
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
        // current one; a tap while the item is being removed (NO_POSITION) is ignored.
        binding.root.setOnClickListener {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
    }

    override fun clear() {

    }

    override fun bind(viewModel: OrderHistoryItemViewModel) {
        val context = binding.root.context
        viewModel.buildDisplayTexts(context)
        binding.viewModel = viewModel
    }
}
