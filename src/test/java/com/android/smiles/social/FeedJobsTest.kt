/*
 * Checks the home-screen widgets and the Activity screen against data seeded in backend.social:
 * prices, news and announcements. The widget test grants activity recognition, stores a Google
 * sign-in account with the fitness read scope and records steps, so both widgets have price and
 * step data. It clears the recorded steps at the end so later tests start empty. The Activity
 * tests fetch ActivityViewModel through ViewModelProvider on the fragment, which gives the
 * fragment's own instance. They wait on its LiveData before reading the list, and finding rows and
 * clickable parents relies on the helpers first, rowTexts and all.
 */
package com.android.smiles.social

import android.Manifest
import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.social
import com.android.smiles.fragment.activity.ActivityFragment
import com.android.smiles.fragment.activity.ActivityViewModel
import com.android.smiles.widget.LargeWidgetProvider
import com.android.smiles.widget.SmallWidgetProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.smilesbitcoin.smiles.R
import dialogs.AboutBitcoinDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 53–56: the home-screen widgets and the Activity screen's news, announcements and info sheets. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest : WithBackend() {
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @org.robolectric.annotation.Config(shadows = [com.android.smiles.StartProgram.RuntimeFonts::class])
    fun widgetsShowTheLatestPriceAndItsChange() {
        // One price an hour back at 40,000 is followed by a price every minute at 50,000 up to
        // now, so the hour's change shown is +$10,000.00.
        val now = System.currentTimeMillis() / 1000 - 60
        backend.social.prices.add(now - 3600 to 40000.0)
        backend.social.prices.addAll((1..60).map { now - 3600 + it * 60L to 50000.0 })
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // zbe is given GoogleSignInOptions.DEFAULT_SIGN_IN and an account carrying the fitness
        // activity read scope, so Fitness calls have a signed-in account.
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.zaa("g", null, "w@example.com",
            null, null, null, null, now + 3600, "g", setOf(Scope("https://www.googleapis.com/auth/fitness.activity.read"))))
        // 7,000 steps a day earlier and 3,210 now give the large widget's -3790 (3,210 − 7,000).
        Fitness.clearRecordedSteps(); Fitness.recordSteps(now * 1000 - 86_400_000, 7000); Fitness.recordSteps(now * 1000, 3210)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val small = widgets.createWidget(SmallWidgetProvider::class.java, R.layout.widget_small)
        val large = widgets.createWidget(LargeWidgetProvider::class.java, R.layout.widget_large)
        fun text(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()
        waitFor({ text(small, R.id.bitcoin_price_text) }) { text(small, R.id.bitcoin_price_text) == "$50,000" }
        // At $50,000 a bitcoin of 100,000,000 sats, one dollar buys 2,000 sats.
        assertEquals("2,000 sats", text(small, R.id.sats_per_usd_text))
        waitFor({ text(large, R.id.price) }) { text(large, R.id.price) == "$50,000.00" }
        assertEquals(listOf("+$10,000.00", "-500.00", "-3790"), listOf(R.id.price_diff, R.id.price_diff_1, R.id.price_diff_2).map { text(large, it) })
        // The sparkline runs oldest (40000, low) to newest (50000, high): empty at its left edge's middle, filled before its end.
        val graph = (widgets.getViewFor(large).findViewById<ImageView>(R.id.btc_price_graph).drawable as BitmapDrawable).bitmap
        assertEquals(listOf(false, true), listOf(1, graph.width / 2 - 2).map { Color.alpha(graph.getPixel(it, graph.height / 2)) > 0 })
        Fitness.clearRecordedSteps()
    }

    @Test
    fun activityScreenShowsPublishedNewsAndKeepsDismissedAnnouncementsAway() {
        // News 3 is unpublished, so only the other two are expected, newest first.
        backend.social.news.addAll(listOf(news(1, "2026-01-01", "Older", true), news(2, "2026-02-01", "Newer", true), news(3, "2026-03-01", "Draft", false)))
        backend.social.announcements.addAll(listOf(announcement(1, "Maintenance"), announcement(2, "New store")))
        signIn(backend.account("hal"))
        val activity = main()
        val fragment = activity.current() as ActivityFragment
        // The provider returns the instance the fragment already holds, so its LiveData are the
        // ones the list is fed from.
        val model = ViewModelProvider(fragment)[ActivityViewModel::class.java]
        val list = fragment.requireView().first<RecyclerView>()
        waitFor({ model.news.value }) { model.news.value?.map { it.title } == listOf("Newer", "Older") }
        waitFor({ model.announcements.value }) { model.announcements.value?.size == 2 }
        waitFor({ list.rowTexts() }) { list.rowTexts().joinToString().let { "Newer" in it && "Maintenance" in it } }

        // The announcement is dismissed, and then the model reloads. Maintenance must stay hidden
        // even though the backend still returns it.
        model.removeAnnouncement(model.announcements.value!!.first { it.title == "Maintenance" })
        model.refresh(activity)
        waitFor({ model.announcements.value }) { model.announcements.value?.map { it.title } == listOf("New store") }
    }

    @Test
    fun infoBannerOpensItsSheetWhichCloses() {
        signIn(backend.account("ida"))
        val fragment = main().current() as ActivityFragment
        val list = fragment.requireView().first<RecyclerView>()
        val title = fragment.getString(R.string.item_info_bitcoin_cashback_title)
        waitFor({ list.rowTexts() }) { list.rowTexts().any { title in it } }
        var view = all(list).first { it is TextView && it.text.toString() == title }
        // The title text itself may not be clickable, so the walk climbs to the nearest parent
        // that has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as android.view.View
        view.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("AboutBitcoinDialog")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("AboutBitcoinDialog") as AboutBitcoinDialog
        // The sheet's first clickable view closes it, and the wait below confirms that the
        // fragment is gone.
        all(sheet.requireView()).first { it.hasOnClickListeners() }.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("AboutBitcoinDialog") == null }
    }

    /**
     * The keys mirror the news JSON the backend serves; section is always news here.
     */
    private fun news(id: Long, date: String, title: String, published: Boolean) = mapOf(
        "id" to id, "date" to date, "image" to "", "published" to published, "section" to "news",
        "sub_title" to "", "title" to title, "url" to "https://news.example/$id"
    )

    private fun announcement(id: Long, title: String) = mapOf("id" to id, "icon" to null, "title" to title, "body" to "", "url" to "https://a.example/$id")
}
