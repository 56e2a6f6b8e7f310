package com.android.smiles.fragment.store

import android.os.Bundle
import android.os.Looper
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
    private val moshi = Moshi.Builder().build()

    @Test
    fun storeListsActiveCampaignsAndDealOpens() {
        backend.addCampaign("Shoes", 25f, popular = true); backend.addCampaign("Books", 5f); backend.addCampaign("Gone", 9f, status = "Paused")
        val (activity, nav) = signIn().let { main() }
        nav.navigate(R.id.storeFragment)
        val store = activity.page as StoreFragment
        val deals = { store.adapter.items.filterIsInstance<app.affiliate.AffiliateCampaignViewModel>().map { it.campaignItem } }
        waitFor { deals().isNotEmpty() }
        assertTrue(deals().none { it.campaignName == "Gone" })
        store.adapter.callback.onDealClicked(deals().first())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.affiliateDealFragment, nav.currentDestination!!.id)
    }

    @Test
    fun dealFavouriteIsKeptOnServerAndShopOpensTrackingLink() {
        val campaign = moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(backend.addCampaign("Shoes", 25f))!!
        val account = signIn()
        App.appComponent.sessionManager.preferences.edit().putBoolean("user_activated", true).apply()
        val (activity, nav) = main()
        nav.navigate(R.id.affiliateDealFragment, Bundle().apply { putParcelable("campaign", campaign) })
        shadowOf(Looper.getMainLooper()).idle()
        (activity.page as AffiliateDealFragment).binding!!.favoriteToggle.favoriteIcon.isChecked = true
        waitFor { backend.accounts.last().favoriteStores == listOf(campaign.campaignId) }
        (activity.page as AffiliateDealFragment).binding!!.actionButton.performClick()
        val browser = activity.page.childFragmentManager.fragments.single() as com.android.smiles.dialog.bottomsheet.BrowserFragment
        assertEquals("https://track.example/shoes?subId1=${account.id}", browser.requireArguments().getString("link"))
    }

    @Test
    fun specialsListThePassedCampaigns() {
        val campaigns = listOf(backend.addCampaign("A", 30f), backend.addCampaign("B", 40f)).map { moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(it)!! }
        val (activity, nav) = signIn().let { main() }
        nav.navigate(R.id.bitcoinSpecialsFragment, Bundle().apply { putParcelableArray("campaigns", campaigns.toTypedArray()) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.page.requireView().rows() >= 2)
    }

    @Test
    fun orderHistoryListsTheUsersSalesAndOpensDetails() {
        val (activity, nav) = signIn().let { main() }
        backend.addSale(backend.accounts.last(), "Shoes", 300, "APPROVED"); backend.addSale(backend.newAccount(), "Other", 10)
        nav.navigate(R.id.orderHistoryFragment)
        waitFor { activity.page.requireView().rows() == 1 }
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
        val first = deals.binding!!.secondaryTicker.text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(deals.binding!!.primaryTicker.text.removeSuffix("%").toInt() in 5..34)
        assertTrue(deals.binding!!.secondaryTicker.text.substringBefore(' ').replace(",", "").toInt() in 11831..93496 && first.isNotEmpty())
    }
}
