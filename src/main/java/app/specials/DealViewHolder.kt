/*
 * Holds one deal row and passes taps on its root view to onClick with the bound item's campaign,
 * so a tap before any item is bound does nothing.
 */
package app.specials

import com.android.smiles.model.response.AffiliateCampaignItem
import app.databinding.TextListItemBinding

internal class DealViewHolder(
    binding: TextListItemBinding,
    val onClick: (AffiliateCampaignItem) -> Unit
) : BindingViewHolder<TextListItemBinding>(binding) {
    companion object {
        private const val DEAL_VIEW_TYPE = 0
    }

    init {
        binding.root.setOnClickListener {
            binding.itemData?.let { onClick(it.campaignItem) }
        }
    }
}
