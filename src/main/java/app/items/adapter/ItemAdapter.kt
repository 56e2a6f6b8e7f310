/*
 * View holder that binds a CoinItem to its data-binding layout and sends taps on the whole row to
 * an ActionClickListener.
 */
package app.items.adapter

import app.databinding.ModelBindingBase
import storelist.StoreAdapter
import content.SelectedItem
import app.onboarding.ui.ActionClickListener
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

class ItemAdapter(
    binding: ModelBindingBase, callback: StoreAdapter.ItemClickCallback
) : BindingViewHolder<ModelBindingBase, ItemViewHolder>(binding) {

    val callback: ItemSelectionCallback = callback

    override fun bind(model: ItemViewHolder) {
        // The cast throws ClassCastException for any model that is not a CoinItem.
        model as CoinItem
        binding.setModel(model)
    }

    interface ItemSelectionCallback {
        fun onItemClick(item: SelectedItem?)
    }

    init {
        // Set once at construction, so one listener with this holder and binding serves every
        // later bind.
        binding.root.setOnClickListener(ActionClickListener(4, this, binding))
    }

    companion object {
        const val ZERO = 0
    }
}
