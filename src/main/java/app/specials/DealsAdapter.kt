/*
 * Feeds a RecyclerView a banner row followed by one row per deal. The deals are wrapped once at
 * construction into AffiliateCampaignViewModel items. getItemCount adds one row for the banner,
 * and position 0 gets view type 0 and a BannerViewHolder. Every other position binds
 * items[position - 1] into a DealViewHolder that reports taps through onClick.
 */
package app.specials

import app.affiliate.AffiliateCampaignViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.model.response.AffiliateCampaignItem
import app.databinding.AbstractPlainBinding
import app.databinding.TextListItemBinding

class DealsAdapter(
    deals: List<AffiliateCampaignItem>,
    private val onClick: (AffiliateCampaignItem) -> Unit
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * The list is sized to the deal count, and every deal is wrapped with the same false flag.
     */
    val items = ArrayList<AffiliateCampaignViewModel>(deals.size)

    init {
        deals.forEach { item -> items.add(AffiliateCampaignViewModel(item, false))}
    }
    // Position 0 is the banner, every other position is a deal
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            0 -> BannerViewHolder(
                AbstractPlainBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> DealViewHolder(
                TextListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onClick
            )

            else -> DealViewHolder(
                TextListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onClick
            )
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        when (position) {
            0 -> {
                val bannerViewHolder = holder as BannerViewHolder
            }
            else -> {
                // This cast holds because getItemViewType returns 1 for every position above 0,
                // and onCreateViewHolder builds a DealViewHolder for that type.
                val dealViewHolder = holder as DealViewHolder
                // The banner takes the first position, so deals are shifted by one
                val item = items[position - 1]
                dealViewHolder.binding.setItemData(item)

            }
        }
    }

    override fun getItemCount(): Int {
        // With an empty deal list the count is 1, so only the banner shows, and position 1 maps to
        // items[0].
        return items.size + 1
    }
}
