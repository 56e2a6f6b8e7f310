package app.sales

import app.adapter.SalesAdapter.ItemClickCallback
import app.databinding.DetailsPanelBinding
import app.ui.list.ClickDispatcher
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

class SalesViewHolder(binding: DetailsPanelBinding, callback: ItemClickCallback) : BindingViewHolder<DetailsPanelBinding>(binding) {

    val callback: Callback = callback

    init {
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 11))
        // Tapping the subtitle opens the pending rewards info dialog.
        binding.subtitleText.setOnClickListener(InfoClickListener())
    }

    interface Callback {

        fun onAction()
    }

    companion object {

        const val NONE = 0
    }

    override fun bind(item: ItemViewHolder) {
        // Binding any item that is not a SalesTotals throws ClassCastException.
        binding.setListItem(item as SalesTotals)
    }
}
