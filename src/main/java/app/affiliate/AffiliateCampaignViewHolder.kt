/*
 * Shows an affiliate campaign row through a text list item binding and reports taps on the row to
 * a campaign click listener. The click handler reads the binding's item data at tap time, so it
 * reports the campaign set by the latest bind, or null before any bind.
 */
package app.affiliate

import app.databinding.TextListItemBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import storelist.StoreAdapter.ItemClickCallback
import com.android.smiles.model.response.AffiliateCampaignItem

class AffiliateCampaignViewHolder(
    binding: TextListItemBinding,
    callback: ItemClickCallback
) :
        BindingViewHolder<TextListItemBinding, ItemViewHolder>(binding) {

    val callback: OnCampaignClickListener = callback

    init {
        binding.root.setOnClickListener { this.callback.onCampaignClick(binding.itemData?.campaignItem) }
    }

    override fun bind(viewModel: ItemViewHolder) {
        // The cast throws ClassCastException for any other item model, so only campaign view
        // models may reach this holder.
        val vm = viewModel as AffiliateCampaignViewModel
        (binding as TextListItemBinding).setItemData(vm)
    }

    interface OnCampaignClickListener {
        fun onCampaignClick(campaignItem: AffiliateCampaignItem?)
    }

    companion object {

        const val TYPE_CAMPAIGN = 0
    }
}
