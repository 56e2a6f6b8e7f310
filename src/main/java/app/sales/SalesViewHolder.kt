/*
 * Binds a SalesTotals item to the details panel; tapping the action calls the callback's onAction,
 * and tapping the subtitle opens the pending-rewards info dialog.
 */
package app.sales

import storelist.StoreAdapter.ItemClickCallback
import app.databinding.DetailsPanelBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

class SalesViewHolder(binding: DetailsPanelBinding, callback: ItemClickCallback) : BindingViewHolder<DetailsPanelBinding, ItemViewHolder>(binding) {

    val callback: Callback = callback

    init {
        binding.action.setOnClickListener { this.callback.onAction() }
        binding.subtitle.setOnClickListener(InfoClickListener())
    }

    interface Callback {

        fun onAction()
    }

    companion object {

        const val NONE = 0
    }

    override fun bind(item: ItemViewHolder) {
        // The cast throws ClassCastException for any item that is not a SalesTotals.
        binding.setListItem(item as SalesTotals)
    }
}
