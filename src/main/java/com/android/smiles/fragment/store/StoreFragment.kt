/*
 * Shows a store screen as a single RecyclerView whose rows live in the adapter's mutable items
 * list, which several observers edit in place before notifying the adapter at matching positions.
 * The view model is asked to load once per fragment instance. After the view exists, the deals,
 * categories, errors, sales and settings sources each keep their own kind of row up to date. Sales
 * totals sit at position 0 when present, the filter row comes next, and the deal rows form the
 * tail of the list. Row clicks lead to navigation, link opening, a stored preference or a new
 * filter predicate.
 */
package com.android.smiles.fragment.store

import app.affiliate.AffiliateCampaignViewHolder
import app.affiliate.AffiliateCampaignViewModel
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import banner.DoubleSatsBanner
import app.settings.actions.TaskCallbackDispatcher
import com.android.smiles.App
import com.android.smiles.model.response.AffiliateCampaignItem
import com.smilesbitcoin.smiles.R
import content.SelectedItem
import app.databinding.AbstractSwipeListBinding
import app.deals.DealsFilterState
import app.model.AmountModel
import app.ads2.SessionManager
import app.ads2.openLinkIfResolvable
import app.ads2.setStatusBarColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import app.sales.SalesTotals
import app.sales.SalesViewHolder
import shop.CampaignsSelected
import shop.DealSelected
import shop.StoreDiffCallback
import app.items.adapter.CoinItem
import storelist.StoreAdapter

@Suppress("DEPRECATION")
class StoreFragment : Fragment() {
    /**
     * Assigned in onCreate, which runs before onViewCreated and before any click can reach the
     * callbacks that read its preferences.
     */
    lateinit var appHelper: SessionManager

    /**
     * Set to null in onDestroyView, so code that can run without a view reaches it through safe
     * calls.
     */
    var binding: AbstractSwipeListBinding? = null
    val viewModel: StoreViewModel by viewModels()

    /**
     * Created with the fragment, so it and its items list outlive each view; every observer below
     * edits this one list.
     */
    val adapter =
        StoreAdapter(
            object : StoreAdapter.ItemClickCallback {
                override fun onSponsorClicked(sponsorItem: SelectedItem?) {
                    // A null sponsor, or a fragment with no activity, makes the click do nothing.
                    sponsorItem?.let { sponsor ->
                        activity?.let { act ->
                            act.openLinkIfResolvable(sponsor.url!!)
                        }
                    }
                }

                override fun onDealClicked(item: AffiliateCampaignItem?) {
                    // A null item ignores the click instead of navigating.
                    item?.let {
                        findNavController().navigate(
                            DealSelected(item),
                        )
                    }
                }

                override fun onViewAllClicked() {
                    findNavController().navigate(
                        CampaignsSelected(
                            viewModel.campaigns.filter {
                                // Only percentage campaigns of at least 20 pass: "%" with 25
                                // passes, "%" with a null value counts as 0 and fails, and any
                                // other cashback type fails.
                                it.cashbackType == "%" && (it.cashbackValue ?: 0f) >= 20f
                            }.toTypedArray(),
                        ),
                    )
                }

                override fun onFilter(
                    filterOption: Int,
                    filter: String,
                ) {
                    // Stores a predicate on the view model rather than filtering here. The option
                    // index follows the label order built in the categories observer: 0 defers to
                    // featuredFilter, 1 accepts every campaign, and 2 or more keeps campaigns
                    // whose featureText equals the chosen label.
                    viewModel.filter = {
                        when (filterOption) {
                            DEFAULT_FILTER_INDEX -> viewModel.featuredFilter(it)
                            // All
                            1 ->
                                true

                            else ->
                                filter == it.featureText
                        }
                    }
                }

                override fun onOrderHistoryClicked() {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_storeFragment_to_orderHistoryFragment),
                    )
                }

                override fun onDismissDoubleSats() {
                    // onViewCreated reads this same key, so a dismissed banner is not shown again
                    // on later views; apply writes in the background.
                    appHelper.preferences.edit()
                        .putBoolean("key_double_sats_walking_closed", true)
                        .apply()
                }

                override fun onInfoClicked() {
                    activity?.let {
                        it.openLinkIfResolvable("https://www.shop-rewards.example/steps-rewards-for-shopping")
                    }
                }
            },
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the app component before any view exists, because onViewCreated reads its
        // preferences straight away.
        appHelper = App.appComponent.sessionManager

        // Tied to the fragment's lifecycle rather than the view's, so recreating the view does not
        // load again.
        lifecycleScope.launchWhenCreated {
            viewModel.load()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            AbstractSwipeListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            refresh()
            // Applies pending data-binding values at once, before the list is configured below.
            executePendingBindings()
        }

        val dismissed = appHelper.preferences.getBoolean("key_double_sats_walking_closed", false)
        val showBanner = !dismissed
        // Acts only when the wanted visibility differs from the adapter's. Because the adapter
        // survives view recreation, a new view with an unchanged preference changes nothing.
        if (adapter.doubleSatsVisible != showBanner) {
            adapter.doubleSatsVisible = showBanner
            // The banner is added only when featured rows are on and no banner exists yet. It goes
            // before the first campaign row, so with rows [totals, filter, campaign, …] it lands
            // at index 2; with no campaign row it is appended.
            if (adapter.featuredEnabled && !adapter.items.any { it is DoubleSatsBanner }) {
                val deals = adapter.items
                val idx = deals.indexOfFirst { it is AffiliateCampaignViewModel }
                val banner = DoubleSatsBanner()
                if (idx != -1) {
                    deals.add(idx, banner)
                    adapter.notifyItemInserted(idx)
                } else {
                    deals.add(banner)
                    adapter.notifyItemInserted(deals.size - 1)
                }
            }
        }

        viewModel.deals.observe(this.viewLifecycleOwner) { items ->
            binding?.refreshLayout?.isRefreshing = false

            val deals = adapter.items
            // Take a snapshot of all rows before removing the deal rows, because they form the
            // "old" side of the diff.
            val before = deals.toList()
            // The diff's old side is the snapshot above, so the live list can be changed freely
            // before the diff is dispatched.
            val oldDeals = deals.filterIsInstance<StoreAdapter.DealListItem>()
            if (oldDeals.isNotEmpty()) {
                val first = deals.indexOfFirst { it is StoreAdapter.DealListItem }
                // Removes every row from the first deal row to the end, which relies on deal rows
                // forming the tail. Going backwards keeps the remaining indices valid: size 6 with
                // the first deal at 3 removes 5, 4, then 3.
                for (i in (first until deals.size).reversed()) {
                    deals.removeAt(i)
                }
            }
            val newDeals = items.map { AffiliateCampaignViewModel(it.affiliateCampaignItem, it.isFavourite) }
            // Counts available campaigns; this count places the sponsor row and decides whether
            // headers appear.
            val featured = newDeals.count { it.isAvailable() }
            val list = newDeals.toMutableList<StoreAdapter.DealListItem>()
            adapter.sponsorItem?.let { sponsor ->
                if (adapter.featuredEnabled) {
                    // Puts the sponsor row two places after the available campaigns, clamped to
                    // the last index and to at least 0. With 3 available of 10 it lands at 5; with
                    // 4 deals it lands at 3; with no deals, -1 is clamped to 0. The position is
                    // taken before the headers are added.
                    list.add(minOf(featured + 2, list.size - 1).coerceAtLeast(0), CoinItem(sponsor))
                }
            }
            val firstDeal = list.toMutableList()
            // Headers appear only when featured rows are on and at least one campaign is
            // available.
            if (adapter.featuredEnabled && featured > 0) {
                firstDeal.add(
                    0,
                    AmountModel(
                        R.string.item_store_favourites_title,
                        R.string.item_store_favourites_subtitle,
                    ),
                )
                // Searched after the first header is added, so indices already include it: [A, B,
                // C unavailable] becomes [H1, A, B, C], the search finds 3, and the result is [H1,
                // A, B, H2, C].
                val inactive = firstDeal.indexOfFirst { it is AffiliateCampaignViewModel && !it.isAvailable() }
                if (inactive > -1) {
                    firstDeal.add(
                        inactive,
                        AmountModel(
                            R.string.item_store_featured_title,
                            R.string.item_store_featured_subtitle,
                        ),
                    )
                }
            }
            deals.addAll(firstDeal)
            // The diff runs over the whole list, so its positions are the adapter's, the rows
            // ahead of the deals included.
            DiffUtil.calculateDiff(StoreDiffCallback(before, deals)).dispatchUpdatesTo(adapter)
        }

        // Builds the filter labels as two fixed entries followed by the categories, so three
        // categories give five labels whose indices match onFilter's options.
        viewModel.categories.observe(this.viewLifecycleOwner) { options ->
            val optionList =
                mutableListOf<String>().apply {
                    for (i in 0 until (2 + options.size)) {
                        val option =
                            when (i) {
                                0 -> getString(R.string.store_fragment_filter_featured)
                                1 -> getString(R.string.store_fragment_filter_all_deals)
                                else -> options[i - 2]
                            }
                        add(option)
                    }
                }
            val items = adapter.items
            if (items.isNotEmpty()) {
                val filterState = items.filterIsInstance<DealsFilterState>().firstOrNull()
                if (filterState != null) {
                    // Compares list contents, so an identical set of labels causes no rebind.
                    if (filterState.filterLabels != optionList) {
                        filterState.filterLabels = optionList
                        val changed = items.indexOf(filterState)
                        adapter.notifyItemChanged(changed)
                    }
                } else {
                    // Keeps sales totals at position 0 by placing a new filter row after them when
                    // they are present.
                    val insertIndex = if (items[0] is SalesTotals) 1 else 0
                    val newFilter =
                        DealsFilterState().apply {
                            filterLabels = optionList
                        }
                    items.add(insertIndex, newFilter)
                    adapter.notifyItemInserted(insertIndex)
                }
            } else {
                val filter =
                    DealsFilterState().apply {
                        filterLabels = optionList
                    }
                // The list is empty here, so the appended row is at position 0.
                adapter.items.add(filter)
                adapter.notifyItemInserted(0)
            }
        }

        viewModel.errorMessage.observe(
            this.viewLifecycleOwner,
        ) { toastMessage ->
            toastMessage?.let {
                // A null message shows nothing.
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Waits until the fragment is started and takes only the first settings value, read on the
        // IO dispatcher. The adapter edits then switch to Main because RecyclerView adapters must
        // be changed on the main thread.
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.IO) {
                val settings = viewModel.settingsFlow.firstOrNull()
                if (settings != null) {
                    withContext(Dispatchers.Main) {
                        settings.storeSponsor.let { sponsor ->
                            val isSponsorValid =
                                sponsor.url.isNullOrEmpty().not() &&
                                    sponsor.title.isNullOrEmpty().not() &&
                                    sponsor.imageUrl.isNullOrEmpty().not() &&
                                    sponsor.description.isNullOrEmpty().not()

                            // A sponsor missing any of url, title, image or description, or equal
                            // to the current one, leaves the rows as they are.
                            if (isSponsorValid && adapter.sponsorItem != sponsor) {
                                adapter.sponsorItem = sponsor
                                if (adapter.featuredEnabled) {
                                    val deals = adapter.items
                                    if (sponsor == null) {
                                        val idx = deals.indexOfFirst { it is CoinItem }
                                        if (idx >= 0) {
                                            deals.removeAt(idx)
                                            adapter.notifyItemRemoved(idx)
                                        }
                                    } else {
                                        // An existing sponsor row is updated in place and rebound
                                        // at its current position, rather than removed and
                                        // inserted again.
                                        val item = deals.filterIsInstance<CoinItem>().firstOrNull()
                                        if (item != null) {
                                            val itemIndex = deals.indexOf(item)
                                            item.sponsor = sponsor
                                            item.title = sponsor.title
                                            item.description = item.sponsor.description
                                            item.imageUrl = item.sponsor.imageUrl
                                            adapter.notifyItemChanged(itemIndex)
                                        } else {
                                            val coinItem = CoinItem(sponsor)
                                            val insertAt =
                                                minOf(adapter.featuredCount() + 2, deals.size - 1).coerceAtLeast(0)
                                            deals.add(
                                                insertAt,
                                                coinItem,
                                            )
                                            adapter.notifyItemInserted(insertAt)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The deals observer above clears the refresh spinner, so a refresh ends when a deal list
        // arrives.
        binding?.refreshLayout?.setOnRefreshListener(TaskCallbackDispatcher(this, 3))

        viewModel.userSales.observe(viewLifecycleOwner) { sales ->
            val btcPrice = viewModel.bitcoinResponse?.data?.bpi?.usd?.rateFloat ?: 0f
            val currentItem = adapter.items
            // Empty sales remove the totals row only when it is the first row.
            if (sales.isEmpty()) {
                if (currentItem.isNotEmpty() && currentItem.first() is SalesTotals) {
                    currentItem.removeAt(0)
                    adapter.notifyItemRemoved(0)
                }
            } else {
                if (currentItem.isEmpty()) {
                    val item = SalesTotals().apply { updateTotals(sales, btcPrice) }
                    currentItem.add(item)
                    adapter.notifyItemInserted(0)
                } else {
                    // An existing totals row is updated and rebound, and otherwise a new one is
                    // pushed in front of the other rows.
                    val item = currentItem[0]
                    if (item is SalesTotals) {
                        (item).updateTotals(sales, btcPrice)
                        adapter.notifyItemChanged(0)
                    } else {
                        val fresh = SalesTotals().apply { updateTotals(sales, btcPrice) }
                        currentItem.add(0, fresh)
                        adapter.notifyItemInserted(0)
                    }
                }
            }
            if (sales.isNotEmpty()) {
                // Scrolls to the top so the totals row at position 0 is in view.
                binding?.list?.scrollToPosition(0)
            }
        }

        binding!!.list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StoreFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Each view brings a new RecyclerView, so adding the decoration here never stacks
            // duplicates on one list.
            addItemDecoration(
                SpacingItemDecoration(this),
            )
        }
    }

    /**
     * Sizes are read once from resources when the decoration is built.
     */
    class SpacingItemDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {
        private val margin24 = view.resources.getDimensionPixelSize(R.dimen.margin_24)
        private val margin16 = view.resources.getDimensionPixelSize(R.dimen.margin_16)
        private val marginMedium = view.resources.getDimensionPixelSize(R.dimen.margin_medium)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Chooses spacing by adapter position. Position 0 gets only a bottom gap, larger for
            // the sales row. Position 1 gets side margins only when it is a campaign row. Every
            // other position, including an unresolved one, gets a 16 bottom gap and side margins.
            when (parent.getChildAdapterPosition(view)) {
                0 ->
                    if (parent.getChildViewHolder(view) is SalesViewHolder) {
                        outRect.bottom = margin24
                    } else {
                        outRect.bottom = margin16
                    }

                1 -> {
                    if (parent.getChildViewHolder(view) is AffiliateCampaignViewHolder) {
                        outRect.bottom = margin24
                        outRect.left = marginMedium
                        outRect.right = marginMedium
                    } else {
                        outRect.bottom = margin16
                    }
                }

                else -> {
                    outRect.bottom = margin16
                    outRect.left = marginMedium
                    outRect.right = marginMedium
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so clearing it lets the old RecyclerView let
        // go of it before the binding is dropped.
        binding?.list?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar colour is set again when returning to this
        // screen.
        setStatusBarColor(ResourcesCompat.getColor(resources, R.color.card_background, null))
    }

    companion object {
        /**
         * Index 0 matches the featured label, which the categories observer places first.
         */
        const val DEFAULT_FILTER_INDEX = 0
    }
}
