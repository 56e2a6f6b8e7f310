/*
 * Shows the store as one RecyclerView list of mixed rows held in the mutable items list, which
 * callers fill and rearrange. Each row's model class picks a layout resource id as its view type,
 * and that same id decides which holder is built on the inflated binding, so the two when blocks
 * must stay in step. Clicks in the holders reach the fragment through ItemClickCallback, whose
 * default overrides map each holder's own listener interface onto one callback method. The banner
 * holder edits items itself and notifies the removal, so the adapter's owner and its holders share
 * that list.
 */
package storelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.affiliate.AffiliateCampaignViewHolder
import app.affiliate.AffiliateItemModel
import app.databinding.DetailsPanelBinding
import app.databinding.ImageViewBinding
import app.databinding.ModelBindingBase
import app.databinding.RecyclerBindingBase
import app.databinding.TextListItemBinding
import app.databinding.TwoTextBinding2
import app.deals.DealsFilterState
import app.items.adapter.CoinItem
import app.items.adapter.ItemAdapter
import app.model.AmountModel
import app.sales.SalesTotals
import app.sales.SalesViewHolder
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import banner.DoubleSatsBanner
import com.android.smiles.fragment.store.StoreFragment
import com.android.smiles.fragment.store.adapter.deals_filter.DealsFilterViewHolder
import com.android.smiles.model.response.AffiliateCampaignItem
import com.smilesbitcoin.smiles.R
import content.SelectedItem

/** The store list: totals, filter row, double-sats banner, section headers, sponsor and deal rows. */
class StoreAdapter(val callback: ItemClickCallback) : RecyclerView.Adapter<BindingViewHolder<*, ItemViewHolder>>() {

    /** A row that the deals observer rebuilds (deal, sponsor or section header). */
    interface DealListItem : ItemViewHolder

    /** The fragment's side of every store row; the holders' own listeners lead here. */
    interface ItemClickCallback : AffiliateCampaignViewHolder.OnCampaignClickListener, SalesViewHolder.Callback,
        ItemAdapter.ItemSelectionCallback, DealsFilterViewHolder.OnFilterSelectedListener {
        fun onSponsorClicked(sponsorItem: SelectedItem?)
        fun onDealClicked(item: AffiliateCampaignItem?)
        fun onViewAllClicked()
        fun onFilter(filterOption: Int, filter: String)
        fun onOrderHistoryClicked()
        fun onDismissDoubleSats()
        fun onInfoClicked()

        /**
         * Each of these four defaults forwards one holder listener to the matching method above,
         * so a fragment handles these clicks in those methods.
         */
        override fun onCampaignClick(campaignItem: AffiliateCampaignItem?) = onDealClicked(campaignItem)
        override fun onAction() = onOrderHistoryClicked()
        override fun onItemClick(item: SelectedItem?) = onSponsorClicked(item)
        override fun onFilterSelected(position: Int, filterText: String) = onFilter(position, filterText)
    }

    /**
     * Rows in display order; every change to it needs the matching notify call, as the banner's
     * close does, or the list drifts out of step with what is shown.
     */
    val items = mutableListOf<ItemViewHolder>()
    /**
     * Set false when the banner is closed, alongside the onDismissDoubleSats callback.
     */
    var doubleSatsVisible = false
    var sponsorItem: SelectedItem? = null

    /** True while the filter row has "Featured" chosen. */
    val featuredEnabled: Boolean
        get() = items.filterIsInstance<DealsFilterState>().firstOrNull()?.selectedIndex == StoreFragment.DEFAULT_FILTER_INDEX

    /**
     * Counts affiliate rows whose isAvailable() is true; headers, the banner and other row types
     * are never counted.
     */
    fun featuredCount() = items.count { it is AffiliateItemModel && it.isAvailable() }

    override fun getItemCount() = items.size

    /**
     * The layout id doubles as the view type; any model not matched above, deal and sponsor rows
     * of other classes included, falls to item_store_deal.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SalesTotals -> R.layout.item_store_orders_info
        is DealsFilterState -> R.layout.item_deals_filter
        is DoubleSatsBanner -> R.layout.item_double_sats_from_shopping_banner
        is CoinItem -> R.layout.item_sponsored_ad_store
        is AmountModel -> R.layout.item_title_subtitle
        else -> R.layout.item_store_deal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, ItemViewHolder> {
        // Inflates the layout named by viewType, then each branch casts the binding to the class
        // that layout generates; a layout and cast out of step fail here with a
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return when (viewType) {
            R.layout.item_store_orders_info -> SalesViewHolder(binding as DetailsPanelBinding, callback)
            R.layout.item_deals_filter -> DealsFilterViewHolder(binding as RecyclerBindingBase, callback)
            R.layout.item_double_sats_from_shopping_banner -> BannerViewHolder(binding as ImageViewBinding)
            R.layout.item_sponsored_ad_store -> ItemAdapter(binding as ModelBindingBase, callback)
            R.layout.item_title_subtitle -> HeaderViewHolder(binding as TwoTextBinding2)
            else -> AffiliateCampaignViewHolder(binding as TextListItemBinding, callback)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*, ItemViewHolder>, position: Int) {
        // Binds the row's model, then runs pending bindings at once so the row shows its current
        // data when first drawn rather than a frame later.
        holder.bind(items[position])
        holder.binding.executePendingBindings()
    }

    /** A section header; the featured one offers "View all", which opens the specials. */
    inner class HeaderViewHolder(binding: TwoTextBinding2) : BindingViewHolder<TwoTextBinding2, ItemViewHolder>(binding) {
        /**
         * The click listener is set once when the holder is built; bind only changes its
         * visibility.
         */
        private val viewAll = binding.root.findViewById<View>(R.id.view_all).apply { setOnClickListener { callback.onViewAllClicked() } }

        override fun bind(viewModel: ItemViewHolder) {
            binding.setViewModel(viewModel as AmountModel)
            // Only a header whose title is item_store_featured_title shows View all; any other
            // title hides it with GONE, so it takes no space.
            viewAll.visibility = if (viewModel.title == R.string.item_store_featured_title) View.VISIBLE else View.GONE
        }
    }

    /** Close drops the banner row and stores the dismissal; the info link opens the rules page. */
    inner class BannerViewHolder(binding: ImageViewBinding) : BindingViewHolder<ImageViewBinding, ItemViewHolder>(binding) {
        init {
            binding.imageView.setOnClickListener {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the row is leaving or not yet laid
                // out; then items is left as it is and only the flag and callback run.
                if (position != RecyclerView.NO_POSITION) {
                    items.removeAt(position)
                    notifyItemRemoved(position)
                }
                doubleSatsVisible = false
                callback.onDismissDoubleSats()
            }
            binding.root.findViewById<android.view.View>(R.id.info).setOnClickListener { callback.onInfoClicked() }
        }

        /**
         * Empty because the banner's content is fixed and its listeners are set once in init.
         */
        override fun bind(viewModel: ItemViewHolder) {}
    }
}
