/*
 * Exercises the store tab, deal pages, specials, order history and the gift-cards tab in
 * Robolectric against the backend that BackendScreens provides. Tests seed campaigns and sales
 * into the backend, sign in, and start MainActivity with main(). They then navigate and read the
 * shown fragment through page. Lists are checked through adapter items or bound view holders, and
 * chip() reaches the category filter, which is nested inside a row of the store list.
 */
package com.android.smiles.fragment.store

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.affiliate.AffiliateCampaignViewHolder
import app.affiliate.AffiliateCampaignViewModel
import app.model.AmountModel
import com.android.smiles.fragment.store.adapter.deals_filter.DealsFilterViewHolder
import com.android.smiles.fragment.store.adapter.deals_filter.adapter.DealFiltersAdapter
import com.android.smiles.fragment.store.specials.BitcoinSpecialsFragment
import app.deals.DealsPlaceholderFragment
import backend.*
import com.android.smiles.App
import com.android.smiles.fragment.BackendScreens
import com.android.smiles.fragment.store.deal.AffiliateDealFragment
import com.android.smiles.model.response.*
import com.squareup.moshi.Moshi
import com.smilesbitcoin.smiles.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Store, deals, specials, orders and the gift-cards tab (jobs 27-31) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTest : BackendScreens() {
    /**
     * A Moshi with no added adapters. It turns the map values returned by the backend into the
     * parcelable models passed as navigation arguments.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun storeListsActiveCampaignsAndDealOpens() {
        // The paused third campaign must not be listed.
        backend.addCampaign("Shoes", 25f, popular = true); backend.addCampaign("Books", 5f); backend.addCampaign("Gone", 9f, status = "Paused")
        val (activity, nav) = signIn().let { main() }
        nav.navigate(R.id.storeFragment)
        val store = activity.page as StoreFragment
        // The lambda reads the adapter items anew on each call, so waitFor sees later loads.
        val deals = { store.adapter.items.filterIsInstance<app.affiliate.AffiliateCampaignViewModel>().map { it.campaignItem } }
        waitFor { deals().isNotEmpty() }
        assertTrue(deals().none { it.campaignName == "Gone" })
        // The deal callback is invoked directly, and idling commits the resulting navigation.
        store.adapter.callback.onDealClicked(deals().first())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.affiliateDealFragment, nav.currentDestination!!.id)
    }

    @Test
    fun dealFavouriteIsKeptOnServerAndShopOpensTrackingLink() {
        // Converts the campaign added to the backend, so its id matches the server's record.
        val campaign = moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(backend.addCampaign("Shoes", 25f))!!
        val account = signIn()
        // Set before main() so that the activity finds the flag at start.
        App.appComponent.sessionManager.preferences.edit().putBoolean("user_activated", true).apply()
        val (activity, nav) = main()
        nav.navigate(R.id.affiliateDealFragment, Bundle().apply { putParcelable("campaign", campaign) })
        shadowOf(Looper.getMainLooper()).idle()
        val heart = (activity.page as AffiliateDealFragment).binding!!.favoriteToggle.bangView
        // The heart must be shown and laid out with a width before it is clicked.
        assertTrue(heart.isShown && heart.width > 0); heart.performClick()
        // The server's favorites must hold exactly this campaign's id.
        waitFor { backend.accounts.last().favoriteStores == listOf(campaign.campaignId) }
        (activity.page as AffiliateDealFragment).binding!!.actionButton.performClick()
        // single() requires the shop button to have opened exactly one child fragment, a
        // BrowserFragment.
        val browser = activity.page.childFragmentManager.fragments.single() as com.android.smiles.dialog.bottomsheet.BrowserFragment
        // The tracking link carries subId1 set to the signed-in account's id.
        assertEquals("https://track.example/shoes?subId1=${account.id}", browser.requireArguments().getString("link"))
    }

    @Test
    fun dealPageShowsItsCashbackAndLogo() {
        // Adds a full_logo entry to the map before conversion, so the page has a logo path to
        // load.
        val campaign = moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(backend.addCampaign("Shoes", 25f) + ("full_logo" to "/logos/shoes.png"))!!
        val (activity, nav) = signIn().let { main() }
        nav.navigate(R.id.affiliateDealFragment, Bundle().apply { putParcelable("campaign", campaign) })
        val page = activity.page.requireView()
        assertTrue(com.android.smiles.social.texts(page).any { it.contains("Up to 25% in bitcoin back") })
        // The logo path is found in the Glide target tag that some view of the page holds.
        assertTrue(com.android.smiles.social.all(page).any { it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()?.contains("logos/shoes.png") == true })
    }

    @Test
    fun filterShowsTheChosenCategorysDeals() {
        // Two campaigns in different feature categories, so each chip selects exactly one of them.
        backend.addCampaign("Gadget", 25f, feature = "Gadgets"); backend.addCampaign("Novel", 5f, feature = "Reading")
        signIn()
        val list = store().binding!!.list
        // Reads the value texts of the campaign rows that are currently bound on screen.
        val shown = { (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? AffiliateCampaignViewHolder)?.binding?.valueText?.text?.toString() } }
        chip(list, "Reading")
        waitFor { shown() == listOf("Novel") }
        chip(list, "Gadgets")
        waitFor { shown() == listOf("Gadget") }
    }

    @Test
    fun viewAllOpensSpecialsWithTheDealsOfAtLeast20Percent() {
        backend.addCampaign("Shoes", 25f, popular = true); backend.addCampaign("Books", 5f, popular = true)
        // Bikes is not popular and only becomes a favorite below. Books, at 5, is below 20, so the
        // specials must hold Bikes and Shoes and leave Books out.
        val bikes = backend.addCampaign("Bikes", 30f)["campaign_id"] as String
        signIn().also { backend.store.favorites[it] = mutableListOf(bikes) }
        val store = store()
        chip(store.binding!!.list, "Featured")
        // Finds the adapter position of the featured header whose view_all button is clicked next.
        val featured = { store.adapter.items.indexOfFirst { it is AmountModel && it.title == R.string.item_store_featured_title } }
        waitFor { featured() >= 0 }
        store.binding!!.list.findViewHolderForAdapterPosition(featured())!!.itemView.findViewById<View>(R.id.view_all).performClick()
        val specials = ((store.requireActivity() as AppCompatActivity).page as BitcoinSpecialsFragment).adapter.items.map { it.campaignItem }
        assertTrue(specials.map { it.campaignName }.containsAll(listOf("Bikes", "Shoes")) && specials.all { it.cashbackValue!! >= 20f })
    }

    private fun store(): StoreFragment = main().let { (activity, nav) -> nav.navigate(R.id.storeFragment); activity.page as StoreFragment }

    /**
     * Scrolls to the top repeatedly until the row holding the filter chips is bound. It then
     * scrolls the inner list to the chip with the given name and clicks it once that chip's view
     * holder exists.
     */
    private fun chip(list: RecyclerView, name: String) {
        waitFor { list.scrollToPosition(0); (0 until list.childCount).any { list.getChildViewHolder(list.getChildAt(it)) is DealsFilterViewHolder } }
        // single() requires exactly one bound filter row.
        val chips = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<DealsFilterViewHolder>().single().binding.recyclerView
        val chip = (chips.adapter as DealFiltersAdapter).items.indexOfFirst { it.name == name }.also { chips.scrollToPosition(it) }
        waitFor { chips.findViewHolderForAdapterPosition(chip) != null }
        chips.findViewHolderForAdapterPosition(chip)!!.itemView.performClick()
    }

    @Test
    fun salesLineExplainsPendingRewards() {
        // A sale for the signed-in account, so the store shows a sales line at its top.
        backend.addSale(signIn(), "Shoes", 300)
        val list = store().requireView().findViewById<RecyclerView>(R.id.recycler)
        // Each check scrolls to the top again so that position 0 is bound.
        waitFor { list.scrollToPosition(0); list.findViewHolderForAdapterPosition(0) is app.sales.SalesViewHolder }
        (list.findViewHolderForAdapterPosition(0) as app.sales.SalesViewHolder).binding.subtitle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects every text of the dialog opened by clicking the subtitle.
        val texts = com.android.smiles.social.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(list.context.getString(R.string.l1_order_pending_info) in texts)
    }

    @Test
    fun specialsListThePassedCampaigns() {
        val campaigns = listOf(backend.addCampaign("A", 30f), backend.addCampaign("B", 40f)).map { moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(it)!! }
        val (activity, nav) = signIn().let { main() }
        // The campaigns travel as a parcelable array under the key "campaigns", and at least that
        // many rows are expected.
        nav.navigate(R.id.bitcoinSpecialsFragment, Bundle().apply { putParcelableArray("campaigns", campaigns.toTypedArray()) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.page.requireView().rows() >= 2)
    }

    @Test
    fun orderHistoryListsTheUsersSalesAndOpensDetails() {
        val (activity, nav) = signIn().let { main() }
        // The second sale belongs to another account, so the history shows one row.
        backend.addSale(backend.accounts.last(), "Shoes", 300, "APPROVED"); backend.addSale(backend.newAccount(), "Other", 10)
        nav.navigate(R.id.orderHistoryFragment)
        waitFor { activity.page.requireView().rows() == 1 }
        // A further sale is created to obtain a sale object for the details arguments.
        val sale = moshi.adapter(AffiliateUserSale::class.java).fromJsonValue(backend.addSale(backend.accounts.first(), "Books", 5))!!
        nav.navigate(R.id.action_orderHistoryFragment_to_orderDetailsFragment, Bundle().apply { putString("title", "Books"); putParcelable("user_sale", sale) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.orderDetailsFragment, nav.currentDestination!!.id)
    }

    @Test
    fun giftCardsTabShowsTickers() {
        val (activity, nav) = signIn().let { main() }
        nav.navigate(R.id.offersFragment)
        shadowOf(Looper.getMainLooper()).idle()
        (activity.page as com.android.smiles.fragment.offers.OffersFragment).binding!!.firstToggle.performClick()
        val deals = activity.page.childFragmentManager.fragments.filterIsInstance<DealsPlaceholderFragment>().single()
        // Captured before time advances, and it must not be empty.
        val first = deals.binding!!.secondaryTicker.text
        // Advances the looper clock by four seconds so that the tickers update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(deals.binding!!.primaryTicker.text.removeSuffix("%").toInt() in 5..34)
        // Takes the first word, drops commas and parses it, so "12,345 x" gives 12345, which must
        // lie within the asserted range.
        assertTrue(deals.binding!!.secondaryTicker.text.substringBefore(' ').replace(",", "").toInt() in 11831..93496 && first.isNotEmpty())
    }
}
