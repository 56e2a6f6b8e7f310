/*
 * Exercises the Activity tab with Robolectric against a local SmilesBackend that is started once
 * for the whole class; its URL goes into system properties before any test builds the app. Each
 * test calls open, which seeds the server's step history, the Fitness steps and a stored Google
 * account before MainActivity is built. The screen, adapter and model getters then reach the shown
 * fragment, its adapter and its view model through reflection. The idle helper asserts nothing
 * itself, so the tests assert after it. The shared price list, cleared in job13_14, is restored in
 * a finally block.
 */
package com.android.smiles.fragment.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ads2.EventBus
import app.animation.DoubleSatsBoostDialog
import app.animation.GoogleFitConnectDialog
import app.animation.LoginSignupDialog
import app.databinding.ThreeTextBinding
import app.activity.StepsSummaryItem
import app.databinding.PriceChartBinding
import app.databinding.StepsSummaryBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.fragment.balance.BalanceFragment
import com.android.smiles.model.device.LastSatRewardsCallNew
import com.android.smiles.social.all
import com.android.smiles.social.first
import com.android.smiles.social.rowTexts
import com.android.smiles.social.showsGif
import app.news.NewsItem
import backend.SmilesBackend
import backend.activityRoutes
import backend.auth
import backend.social
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.fragment.ActivityDetailsFragment
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.btc_price_chart.BitcoinPriceChartActivityScreenItemViewModel
import com.android.smiles.fragment.award.AwardsFragment
import com.android.smiles.fragment.settings.googlefit.ChangeGoogleFitFragment
import com.android.smiles.model.Status
import com.android.smiles.model.error.TooFrequentCallError
import com.android.smiles.model.request.RequestRewardActivity
import com.android.smiles.view.ChartDatePopup
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.smilesbitcoin.smiles.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.AwardsAdapter
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Jobs 10-17: the Activity screen and what it reaches, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so this is that test's start time, used for Fit
     * step times, token expiry and history offsets.
     */
    private val now = System.currentTimeMillis()
    private lateinit var activity: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var nav: NavController

    /**
     * Runs before each test: clears the steps recorded in Fitness, calls zbd on the sign-in store
     * and grants the application activity-recognition and fine-location permissions.
     */
    @Before fun device() {
        Fitness.clearRecordedSteps()
        signInStore.zbd()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** play-services-auth's store of the signed-in Google account (its shrunk internal `zbn`): what a sign-in on the device leaves. */
    private val signInStore get() = com.google.android.gms.auth.api.signin.internal.zbn.zbc(app)

    private fun idle(done: () -> Boolean) {
        // Unlike BackendScreens.waitFor, this loop stops after 10 seconds and asserts nothing. A
        // condition that is always false simply lets ten seconds of main-looper and background
        // work pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Signs a new account in, with a Fit account that granted the step scope, and opens the app. */
    private fun open(fitSteps: Int? = null, fit: Boolean = true, history: List<Pair<Long, Int>> = emptyList(), prepare: (SmilesBackend.Account) -> Unit = {}): SmilesBackend.Account {
        // prepare runs on the new account before anything else, so server-side flags and
        // achievements exist before the app first loads.
        val account = backend.newAccount().also(prepare)
        // Replaces the server's step history for this account with history, a list of (epoch
        // seconds, steps) entries.
        backend.activity.steps[account.id] = history.toMutableList()
        // A null fitSteps records nothing; otherwise the steps are recorded one minute before now.
        fitSteps?.let { Fitness.recordSteps(now - 60_000, it) }
        // A Google account is stored only when fit is true. It holds the fitness activity read
        // scope and expires one hour after now (now / 1000 + 3600 seconds).
        if (fit) signInStore.zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.zaa("g", null, "walker@example.com",
            null, null, null, null, now / 1000 + 3600, "g", setOf(Scope("https://www.googleapis.com/auth/fitness.activity.read"))))
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        // The connected flag follows fit, so a run with fit false starts with the preference
        // false.
        App.appComponent.sessionManager.preferences.edit().putBoolean("key_is_google_fit_connected", fit).apply()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        nav = activity.findNavController(R.id.nav_host_fragment)
        return account
    }

    private val screen get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Reads ActivityFragment's private adapter field by reflection; this throws if the shown
     * fragment is not an ActivityFragment.
     */
    private val adapter get() = ActivityFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(screen) as ActivityScreenAdapter
    /**
     * viewModel$delegate is the backing field Kotlin generates for a delegated property; reading
     * value from the Lazy builds the view model if it has not been built yet.
     */
    private val model get() = (ActivityFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>).value as ActivityViewModel
    /**
     * Returns the first row view model of type T, or null while the adapter holds none.
     */
    private inline fun <reified T> item(): T? = adapter.viewModels.filterIsInstance<T>().firstOrNull()

    @Test fun job10_dashboardShowsFitStepsAndNewsAndLeadsToItsScreens() {
        // The news entry is added to the class-wide backend and never removed, so it stays there
        // after this test.
        backend.social.news.add(mapOf("id" to 7, "date" to "2026-12-01", "image" to "", "published" to true, "section" to "btc",
            "sub_title" to "s", "title" to "Sats week", "url" to "http://news/7"))
        open(fitSteps = 2345)
        // Waits for the news, the Fit steps and the current user together, because the clicks
        // below need all three.
        idle { item<NewsItem>() != null && item<StepsSummaryItem>()?.defaultSteps == 2345 && model.currentUser != null }
        assertEquals("Sats week", item<NewsItem>()!!.news.title)
        assertEquals(2345, item<StepsSummaryItem>()!!.defaultSteps)
        adapter.callback.onUserClick(model.currentUser!!)
        assertTrue(ShadowDialog.getLatestDialog() is LoginSignupDialog)
        val before = ShadowDialog.getLatestDialog()
        adapter.callback.onActivityStatusClick()
        // Compares identities: the status click must have shown a new dialog rather than leaving
        // the login dialog as the latest.
        assertTrue(ShadowDialog.getLatestDialog() !== before)
        idle { ShadowDialog.getLatestDialog().window!!.decorView.showsGif() }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.showsGif())
        adapter.callback.onNewsClick(item<NewsItem>()!!.news)
        // With a condition of false, idle always runs the full ten seconds before the browser
        // sheet is looked up by its tag.
        idle { false }
        assertTrue((screen.childFragmentManager.findFragmentByTag("BrowserFragment") as BrowserFragment).dialog!!.isShowing)
        adapter.callback.onSearchClick(screen.requireView().findViewById<ImageView>(R.id.search_icon))
        idle { nav.currentDestination?.id == R.id.searchPeopleFragment }
        assertEquals(R.id.searchPeopleFragment, nav.currentDestination?.id)
    }

    @Test fun job11_stepsAreClaimedOnceAndTooFrequentClaimsAreQueued() {
        // One history day, a day ago, plus 4321 fresh Fit steps; the claim should add a second
        // history entry.
        val account = open(fitSteps = 4321, history = listOf(now / 1000 - 86_400 to 1000))
        idle { backend.activity.steps[account.id]!!.size == 2 }
        assertEquals(4321, backend.activity.steps[account.id]!!.last().second)
        // Integer arithmetic: 10803 * 10 / 5280 = 108030 / 5280 = 20 after truncation, the same 20
        // the popup reports below.
        assertEquals(10803 * 10 / 5280, account.balance.toInt())
        val popup = { activity.supportFragmentManager.findFragmentByTag("CongratsCalbeZoDialog") }
        idle { popup() != null }
        assertEquals(20, popup()!!.requireArguments().getInt("earned_sats_popup_key"))
        val rewards = App.appComponent.rewardRepository.get()
        runBlocking {
            // Sent right after the app's own claim, this claim is refused as too frequent, and its
            // 500 steps become the queued request.
            val refused = rewards.rewardActivity(RequestRewardActivity.createWalking(500))
            assertTrue(refused.error is TooFrequentCallError)
            assertEquals(500, rewards.formEnqueuedRewardsRequest()!!.steps)
        }
    }

    /** A claim cancelled while the server has not answered yet does not hold back the next claim. */
    @Test fun job11_claimCancelledInFlightLetsTheNextClaimReachTheServer() {
        val account = backend.newAccount()
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val rewards = App.appComponent.rewardRepository.get()
        val arrived = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The handler counts down arrived, then blocks the server thread until release is counted
        // down, so the claim stays in flight.
        backend.route("POST", "activity/claim/reward") { arrived.countDown(); release.await(); null }
        try {
            runBlocking {
                // Runs the claim on Dispatchers.IO so runBlocking's thread stays free to wait on
                // the latch and then cancel the claim.
                val claim = launch(Dispatchers.IO) { rewards.rewardActivity(RequestRewardActivity.createWalking(500)) }
                // Fails if the request has not reached the server within 10 seconds.
                assertTrue(arrived.await(10, TimeUnit.SECONDS))
                claim.cancelAndJoin()
            }
        } finally {
            // Done in finally, so the blocked server thread ends and activityRoutes puts the
            // normal routes back even if the block above failed.
            release.countDown()
            backend.activityRoutes()
        }
        // After the cancelled claim, a claim of 4321 steps must succeed, and the history must hold
        // only that claim, without the cancelled 500.
        assertEquals(Status.SUCCESS, runBlocking { rewards.rewardActivity(RequestRewardActivity.createWalking(4321)) }.status)
        assertEquals(listOf(4321), backend.activity.steps[account.id]!!.map { it.second })
    }

    @Test fun flaggedAccountsClaimShowsTheCaptchaAndIsSentAgain() {
        // The account is flagged before the app starts, so the app's first claim meets the
        // captcha.
        val account = open(fitSteps = 4321, history = listOf(now / 1000 - 86_400 to 1000)) { backend.auth.flagged += it.id }
        val captcha = { ShadowDialog.getShownDialogs().filterIsInstance<CaptchaDialog>().lastOrNull() }
        idle { captcha() != null }
        // Pressing verify must make the app send the claim again, which adds the second history
        // entry checked below.
        captcha()!!.findViewById<android.view.View>(R.id.verify_btn).performClick()
        idle { backend.activity.steps[account.id]!!.size == 2 }
        assertEquals(4321, backend.activity.steps[account.id]!!.last().second)
    }

    @Test fun job11_stepsRowShowsTodayStreakWeekAndMonth() {
        // Server history holds 200 steps a day ago and 100 two days ago; Fit adds 2345 for today.
        open(fitSteps = 2345, history = listOf(now / 1000 - 86_400 to 200, now / 1000 - 2 * 86_400 to 100))
        // Calls rowTexts on the list, then returns the first view under it whose binding is a
        // StepsSummaryBinding, or null.
        val row = { all(screen.requireView().first<RecyclerView>().also { it.rowTexts() }).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? StepsSummaryBinding } }
        idle { row()?.streakText?.text == "Streak: 2 days" }
        val texts = row()!!.run { listOf(tickerView.text, streakText.text, infoPanel.valueText.text, infoPanel.title.text).map { it.toString() } }
        // The expected texts are, in order, the ticker, the streak, the info panel value and its
        // title; all three step texts must read 2,345.
        assertEquals(listOf("2,345 steps", "Streak: 2 days", "2,345 steps", "2,345 steps"), texts)
    }

    /** In a Monday-first locale the week still runs from Sunday and holds today's steps. */
    @Test fun job11_stepsRowInAMondayFirstLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        // Runs the whole test above under Locale.UK and restores the previous default in finally,
        // because Locale.setDefault applies to the whole JVM.
        try { job11_stepsRowShowsTodayStreakWeekAndMonth() } finally { Locale.setDefault(locale) }
    }

    /** Answers the Google sign-in the app started (play-services-auth's SignInHubActivity) with the account of [email]. */
    private fun signedInAs(email: String) {
        var signIn: Intent? = null
        // Pops started-for-result intents until one targets a class ending in SignInHubActivity.
        // generateSequence stops at the first null, and the idle loop retries until such an intent
        // is found.
        idle { generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className?.endsWith("SignInHubActivity") == true }?.also { signIn = it } != null }
        // Answers that intent with RESULT_OK, the account extra and a success status; this account
        // carries no granted scopes.
        shadowOf(activity).receiveResult(signIn!!, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("g", null, email, null, null, null, null, now / 1000 + 3600, "g", emptySet<Scope>()))
            .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS))
    }

    /**
     * Reads the same preference that open writes; false when it is absent.
     */
    private val fitConnected get() = App.appComponent.sessionManager.preferences.getBoolean("key_is_google_fit_connected", false)

    @Test fun job12_fitConnectDialogSignsInAndTheFitScreenChangesOrDisconnectsTheAccount() {
        // Starts without a Fit account, so the activity offers its connect dialog.
        open(fit = false)
        idle { activity.googleFitDialog != null }
        val dialog = activity.googleFitDialog!!
        dialog.binding.connectFitBtn.performClick()
        signedInAs("walker@example.com")
        assertTrue(fitConnected)
        nav.navigate(R.id.changeGoogleFitFragment, android.os.Bundle().apply { putString("fitEmail", "walker@example.com") })
        idle { screen is ChangeGoogleFitFragment }
        // Reads the fragment's private binding field by reflection to reach its three text views.
        val fit = ChangeGoogleFitFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as ThreeTextBinding
        fit.firstText.performClick() // Change account: signed out, then asked for an account again
        signedInAs("runner@example.com")
        // After the second sign-in, the third text must show the new account's email.
        idle { fit.thirdText.text == "runner@example.com" }
        assertEquals("runner@example.com", fit.thirdText.text.toString())
        fit.secondText.performClick() // Disconnect
        idle { !fitConnected }
        assertFalse(fitConnected)
    }

    @Test fun job13_14_rewardsInfoAndActivityDetailsOpen() {
        // Copies the shared price list and clears it; the finally block restores it, so later
        // tests still get the three days of prices.
        val prices = backend.social.prices.toList()
        backend.social.prices.clear()
        try {
            open() // with no price history the dashboard opens with an empty chart
            idle { item<BitcoinPriceChartActivityScreenItemViewModel>()?.prices?.isEmpty() == true }
        } finally {
            backend.social.prices.addAll(prices)
        }
        // The chart item must be present and hold an empty price list.
        assertEquals(emptyList<Any>(), item<BitcoinPriceChartActivityScreenItemViewModel>()!!.prices)
        idle { item<StepsSummaryItem>() != null }
        adapter.callback.onActivityRewardsInfoClick()
        idle { screen is com.android.smiles.fragment.activity.rewardsinfo.RewardsInfoFragment }
        // The title view must show the rewards screen title string once the navigation has
        // happened.
        assertEquals(activity.getString(R.string.activity_rewards_screen_title), screen.requireView().findViewById<TextView>(R.id.title).text)
        nav.navigate(R.id.activityDetailsFragment)
        idle { screen is ActivityDetailsFragment }
        assertTrue(screen is ActivityDetailsFragment)
    }

    @Test fun job15_doubleSatsBoostIsShownOncePerAchievement() {
        // Seeded before the app starts: a walking double_sats achievement with id 31, starting now
        // and expiring a day later.
        val account = open(fitSteps = 4321) { backend.activity.achievements[it.id] = mutableListOf(mapOf("id" to 31, "expiry_timestamp" to now / 1000 + 86_400,
            "scope" to "walking", "ttype" to "double_sats", "user_id" to it.id, "start_timestamp" to now / 1000)) }
        val boost = { ShadowDialog.getShownDialogs().filterIsInstance<DoubleSatsBoostDialog>() }
        idle { boost().isNotEmpty() }
        assertEquals(31L, boost().single().achievement.id)
        // Showing the boost stores its id as closed; -1 is the default returned when nothing is
        // stored.
        assertEquals(31L, App.appComponent.sessionManager.preferences.getLong("key_double_sats_walking_closed_achievement_id", -1))
        // Posts a refresh. After ten idle seconds, still only one boost dialog may have been
        // shown, because id 31 is already stored.
        EventBus.subject.onNext(util.RefreshEvent())
        idle { false } // the refresh runs its course
        assertEquals(1, boost().size)
        // Twice the 20 of a normal claim, 40, which matches the "+40 sats today" text on the
        // balance screen.
        assertEquals(2 * (10803 * 10 / 5280), account.balance.toInt())
        nav.navigate(R.id.balanceFragment)
        idle { (screen as? BalanceFragment)?.binding?.balanceText?.text == "+40 sats today" }
        assertEquals("+40 sats today", (screen as BalanceFragment).binding!!.balanceText.text.toString())
    }

    @Test fun job16_awardsUnlockByTotalSteps() {
        // A single history entry of 12000 steps two days ago; dailyTotals rising above zero shows
        // that the repository has read it.
        open(history = listOf(now / 1000 - 2 * 86_400 to 12_000))
        idle { App.appComponent.userActivityRepository.get().dailyTotals > 0 }
        adapter.callback.onAwardsClick()
        idle { screen is AwardsFragment }
        val awards = AwardsFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(screen) as AwardsAdapter
        idle { awards.awards.isNotEmpty() }
        // Eight awards are expected, and only the first two are unlocked by these steps.
        assertEquals(listOf(true, true, false, false, false, false, false, false), awards.awards.map { it.awarded })
        val cards = screen.requireView().first<RecyclerView>().let { list -> list.rowTexts(); (0 until list.childCount).map { DataBindingUtil.getBinding<app.databinding.AwardCardBinding>(list.getChildAt(it))!!.cardView.alpha } }
        // Awarded and locked cards differ in alpha; the check compares the second card (awarded)
        // with the third (locked).
        assertTrue(cards[1] != cards[2])
    }

    @Test fun job17_priceChartFollowsThePeriodAndTickerShowsThePrice() {
        open()
        val chart = { item<BitcoinPriceChartActivityScreenItemViewModel>()?.prices }
        // With the default period, the chart holds 72 prices taken from the seeded three days.
        idle { chart()?.size == 72 }
        assertEquals(72, chart()!!.size)
        val model = model
        idle { model.runningText.value != null }
        // 40,719 is the last seeded price: 40000 - 4320 + 720 + 4319.
        assertTrue(model.runningText.value!!.contains("$40,719"))
        val priceRow = all(screen.requireView().first<RecyclerView>().also { it.rowTexts() }).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PriceChartBinding }
        // The row's pending bindings are run before and after the period change, so the chart view
        // holds the new values when it is read.
        priceRow.executePendingBindings()
        adapter.callback.onPeriodSelected(ChartDatePopup.Period.MONTH)
        idle { chart()?.size == 3 }
        // MONTH gives one price per day: the last price 40719, then the prices 1440 and 2880
        // minutes earlier, 39279 and 37839.
        assertEquals(listOf(40_719, 40_000 + 719 - 1440, 40_000 + 719 - 2880), chart()!!.map { it.usd!!.toDouble().toInt() })
        priceRow.executePendingBindings()
        assertEquals(3, priceRow.chartView.values.size)
    }

    @Test fun historyIsSummedIntoTodayStreakAndLastSevenDays() {
        val account = backend.newAccount()
        val day = 86_400L
        // Noon today in local time, in epoch seconds; each whole-day offset from noon lands inside
        // its own calendar day.
        val noon = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 12) }.timeInMillis / 1000
        // Entries for today (100), a day ago (200), three days ago (50) and nine days ago (7).
        backend.activity.steps[account.id] = mutableListOf(noon to 100, noon - day to 200, noon - 3 * day to 50, noon - 9 * day to 7)
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val repository = App.appComponent.userActivityRepository.get()
        val history = runBlocking { repository.downloadActivity().toList().last() }
        assertEquals(Status.SUCCESS, history.status)
        assertEquals(100, history.data!!.stepsToday)
        // Today and yesterday have steps and two days ago has none, so the streak stops at 2.
        assertEquals(2, history.data!!.streak)
        // The seven days run from oldest to today: 50 at index 3, 200 at index 5 and 100 at index
        // 6. The nine-day-old 7 falls outside.
        assertEquals(listOf(0, 0, 0, 50, 0, 200, 100), history.data!!.stepsByDays.map { it.steps })
        // 357 = 100 + 200 + 50 + 7, so dailyTotals also counts the entry older than a week.
        assertEquals(357, repository.dailyTotals)
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        // Downloads again under Locale.UK and restores the previous locale even if the download
        // throws.
        val mondayFirst = try { runBlocking { repository.downloadActivity().toList().last() } } finally { Locale.setDefault(locale) }
        assertEquals(history.data!!.stepsWeek, mondayFirst.data!!.stepsWeek)
        // Collecting the whole flow shows that it emits LOADING first and then SUCCESS.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), runBlocking { repository.downloadActivity().toList() }.map { it.status })
    }

    companion object {
        lateinit var backend: SmilesBackend
        @BeforeClass @JvmStatic fun start() {
            backend = SmilesBackend().start()
            // Set before any test builds the app, pointing its base and coindesk URLs at the local
            // backend.
            System.setProperty("smiles.base_url", backend.url)
            System.setProperty("smiles.coindesk_url", backend.url + "coindesk/v1/")
            // The current time floored to the whole minute, expressed in seconds.
            val minute = System.currentTimeMillis() / 60_000 * 60
            backend.social.prices.clear()
            // One price per minute over three days: 4320 entries, the last at that minute. Prices
            // rise by 1 per minute, from 36400 to 40719.
            backend.social.prices.addAll((0 until 3 * 1440).map { minute - (3 * 1440 - 1 - it) * 60L to 40_000.0 - 3 * 1440 + 720 + it })
        }
        /**
         * Stops the server after the last test of the class.
         */
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }
}
