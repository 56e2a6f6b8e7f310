package com.android.smiles.fragment.store

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.deals.DealsPlaceholderFragment
import backend.SmilesBackend
import backend.addCampaign
import backend.addSale
import backend.favoriteStores
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.fragment.store.deal.AffiliateDealFragment
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.model.response.AffiliateUserSale
import com.squareup.moshi.Moshi
import com.smilesbitcoin.smiles.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Store, deals, specials, orders and the gift-cards tab (jobs 27-31) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val moshi = Moshi.Builder().build()

    @org.junit.Before fun rethrow() = Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun main(): Pair<AppCompatActivity, NavController> {
        val account = backend.newAccount()
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findNavController(R.id.nav_host_fragment)
    }

    private val AppCompatActivity.page: Fragment
        get() = shadowOf(Looper.getMainLooper()).idle().let { supportFragmentManager }.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    private fun View.rows(): Int = if (this is RecyclerView) adapter?.itemCount ?: 0
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { g.getChildAt(it).rows() } } ?: 0

    @Test
    fun storeListsActiveCampaignsAndDealOpens() {
        backend.addCampaign("Shoes", 25f); backend.addCampaign("Books", 5f); backend.addCampaign("Gone", 9f, status = "Paused")
        val (activity, nav) = main()
        nav.navigate(R.id.storeFragment)
        val store = activity.page as StoreFragment
        waitFor { store.adapter.items.count { it is app.affiliate.AffiliateCampaignViewModel } == 2 }
        store.adapter.items.filterIsInstance<app.affiliate.AffiliateCampaignViewModel>().first().let { store.adapter.callback.onDealClicked(it.campaignItem) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.affiliateDealFragment, nav.currentDestination!!.id)
    }

    @Test
    fun dealFavouriteIsKeptOnServer() {
        val campaign = moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(backend.addCampaign("Shoes", 25f))!!
        val (activity, nav) = main()
        nav.navigate(R.id.affiliateDealFragment, Bundle().apply { putParcelable("campaign", campaign) })
        shadowOf(Looper.getMainLooper()).idle()
        (activity.page as AffiliateDealFragment).binding!!.favoriteToggle.favoriteIcon.isChecked = true
        waitFor { backend.accounts.last().favoriteStores == listOf(campaign.campaignId) }
    }

    @Test
    fun specialsListThePassedCampaigns() {
        val campaigns = listOf(backend.addCampaign("A", 30f), backend.addCampaign("B", 40f)).map { moshi.adapter(AffiliateCampaignItem::class.java).fromJsonValue(it)!! }
        val (activity, nav) = main()
        nav.navigate(R.id.bitcoinSpecialsFragment, Bundle().apply { putParcelableArray("campaigns", campaigns.toTypedArray()) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.page.requireView().rows() >= 2)
    }

    @Test
    fun orderHistoryListsTheUsersSalesAndOpensDetails() {
        val (activity, nav) = main()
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
        val (activity, nav) = main()
        nav.navigate(R.id.offersFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The toggle wired to selectGiftCards first checks its partner, then shows the gift cards.
        repeat(2) { (activity.page as com.android.smiles.fragment.offers.OffersFragment).binding!!.secondToggle.performClick() }
        val deals = activity.page.childFragmentManager.fragments.filterIsInstance<DealsPlaceholderFragment>().single()
        val first = deals.binding!!.secondaryTicker.text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(deals.binding!!.primaryTicker.text.removeSuffix("%").toInt() in 5..34)
        assertTrue(deals.binding!!.secondaryTicker.text.substringBefore(' ').replace(",", "").toInt() in 11831..93496 && first.isNotEmpty())
    }

    companion object {
        lateinit var backend: SmilesBackend
        @BeforeClass @JvmStatic fun start() {
            backend = SmilesBackend().start()
            System.setProperty("smiles.base_url", backend.url)
        }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }
}
