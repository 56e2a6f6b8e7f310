package app.affiliate

import app.databinding.TextListItemBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import campaigns.CampaignsAdapter.ItemClickCallback
import com.android.smiles.model.response.AffiliateCampaignItem

class AffiliateCampaignViewHolder(
    binding: TextListItemBinding,
    callback: ItemClickCallback
) :
        BindingViewHolder(binding) {

    val callback: OnCampaignClickListener = callback

    init {
        // Set once per holder; the view model is read at click time, so a recycled row reports its
        // current item.
        binding.itemContainer.setOnClickListener { this.callback.onCampaignClick(getViewModel<AffiliateCampaignViewModel>().campaignItem) }
    }

    override fun bind(viewModel: ItemViewHolder) {
        // Any other view model type throws ClassCastException.
        val vm = viewModel as AffiliateCampaignViewModel
        (binding as TextListItemBinding).setItemData(vm)
    }

    interface OnCampaignClickListener {
        fun onCampaignClick(campaignItem: AffiliateCampaignItem)
    }

    companion object {

        const val TYPE_CAMPAIGN = 0
    }
}
