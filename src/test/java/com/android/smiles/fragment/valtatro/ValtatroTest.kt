/*
 * Drives the Valtatro tab under Robolectric against the backend that WithBackend provides.
 * openValtatro saves a login, builds MainActivity and selects the tab. The tests then check the
 * onboarding dialog, the map markers, a walk that is claimed through the location-and-steps
 * service, and the nearest-reward rule in ValtatroViewModel. idleUntil drives the main looper
 * until a condition holds, and every asynchronous step waits through it. The walk test needs a set
 * order: preferences before the tab opens, location permission, the service wired in before Save
 * is tapped, and deliver called after each tap that starts the service.
 */
package com.android.smiles.fragment.valtatro

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.animation.ValtatroRewardDialog
import app.animation.ValtatroRewardInfoDialog
import app.earnings.ActionClickListener
import app.rewards.model.ValtatroReward
import backend.SmilesBackend
import backend.Valtatro
import backend.auth
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.service.ValtatroLocationAndStepsForegroundService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.android.smiles.social.WithBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Valtatro tab, shown when the `valtatro` setting says so: onboarding first, then walks to reward spots. */
@RunWith(RobolectricTestRunner::class)
class ValtatroTest : WithBackend() {
    /**
     * The Robolectric application, used here for permissions, the location shadow and the service
     * shadows.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each pass advances the main looper by 100 ms and then sleeps 20 ms of real time, so work on
     * background threads can post back. After 15 s of wall-clock time, check fails with the
     * message in what.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { what }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    /**
     * The login is saved before the activity is built, so MainActivity starts signed in. The tab's
     * menu item appears only after asynchronous work, hence the wait. The second of looper time
     * lets the fragment commit before the cast, which throws if another fragment is current.
     */
    private fun openValtatro(account: SmilesBackend.Account): ValtatroFragment {
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        idleUntil("no Valtatro tab") { tabs.menu.findItem(R.id.valtatroFragment) != null }
        tabs.selectedItemId = R.id.valtatroFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.currentFragment as ValtatroFragment
    }

    @Test
    fun firstVisitOpensTheTabWithItsOnboarding() {
        val valtatro = openValtatro(backend.newAccount())
        (valtatro.childFragmentManager.findFragmentByTag("ValtatroOnboardingFragment") as androidx.fragment.app.DialogFragment).dismiss()
        // Lets the dismissal's follow-up run, so the latest dialog is the one shown after
        // onboarding.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((ShadowDialog.getLatestDialog() as app.animation.ValtatroExplanationDialog).isShowing)
    }

    @Test
    fun markersInTheMapBoundsThenAWalkClaimsASpotOnce() {
        // The reward value 210 is the balance the account must reach after the single successful
        // claim.
        val spot = Valtatro.place("Park", 47.504, 19.043, 210)
        Valtatro.place("Lake", 47.6, 19.2, 900) // off the map
        val account = backend.newAccount()
        // Set before the tab opens; the first test, with no such flags, meets the onboarding
        // dialog instead.
        App.appComponent.sessionManager.preferences.edit().putBoolean("key_did_show_valtatro", true)
            .putBoolean("key_did_show_valtatro_first_popup", true).apply()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = shadowOf(app.getSystemService(LocationManager::class.java))
        // The minute offsets both clocks; elapsed realtime is one minute ahead, so minute 0 still
        // gives a nonzero value. For example, minute 3 gives a time of base + 180,000 ms and an
        // elapsed time of 240 s in nanoseconds.
        fun fix(lat: Double, lon: Double, minute: Long) = host.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = lat; it.longitude = lon; it.time = 1_700_000_000_000 + minute * 60_000
            it.elapsedRealtimeNanos = (minute + 1) * 60_000_000_000
        })
        val valtatro = openValtatro(account)
        val map = valtatro.binding!!.mapView
        fix(47.5, 19.04, 0)
        // The annotation list is read live, so idleUntil can watch it fill after the first fix.
        val markers = (map.annotations.managers.single() as PointAnnotationManager).annotations
        idleUntil("no markers") { markers.isNotEmpty() }
        // Each marker carries its reward as JSON in data. Only Park's id is expected, because Lake
        // lies outside the map's bounds.
        assertEquals(listOf(spot.id), markers.map { ValtatroFragment.gson.fromJson(it.data, ValtatroReward::class.java).id })
        (map.annotations.managers.single() as PointAnnotationManager).click(markers.single())
        // The dialog is dismissed so that later checks on the latest dialog see only new ones.
        idleUntil("no reward info") { ShadowDialog.getLatestDialog() is ValtatroRewardInfoDialog }
        ShadowDialog.getLatestDialog().dismiss()

        // The system runs the walk's service: it starts, binds and takes every intent the app sends it.
        val service = Robolectric.buildService(ValtatroLocationAndStepsForegroundService::class.java).create().get()
        // bindService on this component returns the created service's binder, and ActivityManager
        // lists the service as running. The app therefore finds the walk's service already up.
        val component = ComponentName(app, ValtatroLocationAndStepsForegroundService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null))
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().also { it.service = component }))
        // Robolectric only queues startService intents, so deliver drains every queued intent into
        // onStartCommand. generateSequence stops at the first null.
        fun deliver() = generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }
        // Save starts the walk; idling lets the start request be queued before deliver runs.
        valtatro.binding!!.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        deliver()
        // A fresh fix after the service has started, so the walk has a starting point.
        fix(47.5, 19.04, 0)
        val caption = valtatro.binding!!.caption
        // The caption counts down from 60:00, so "59:5" shows the timer started and is within its
        // first ten seconds.
        idleUntil("the walk's timer doesn't run") { caption.text.startsWith("59:5") }
        // Three minutes later the walker reaches the spot; once the timer's own count passes 55:00 the
        // spot can be claimed, but this walk is too short.
        fix(47.5039, 19.0431, 3)
        val claim = valtatro.binding!!.button
        // The new fix is about 0.0001° from Park, close enough for the view model to pick it.
        idleUntil("no claimable spot") { valtatro.viewModel.state.value.claimableReward != null }
        // The spot is claimable but the button stays hidden, because three minutes in the timer
        // still reads above 55:00.
        assertEquals(View.GONE, claim.visibility)
        // Reflection sets the service timer's remainingMillis to 54 minutes, past the 55:00 line,
        // so the button shows without waiting in real time.
        val timer = service.javaClass.getDeclaredField("repeatingTimer").apply { isAccessible = true }.get(service)!!
        timer.javaClass.getDeclaredField("remainingMillis").apply { isAccessible = true }.setLong(timer, 54 * 60_000L)
        idleUntil("no claim button") { claim.visibility == View.VISIBLE }
        // The claim carries the three-minute walk, which the backend refuses with the toast below.
        claim.performClick()
        deliver()
        idleUntil("short walk not refused") { ShadowToast.getTextOfLatestToast()?.toString() == "Walk longer to claim this reward" }
        // Six minutes in, the claim sends this longer walk; the account is flagged, so Verify sends it again.
        fix(47.5038, 19.0431, 6)
        // Processes the six-minute fix before the second claim reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // A flagged account makes the backend ask for a captcha instead of paying at once.
        backend.auth.flagged += account.id
        claim.performClick()
        deliver()
        idleUntil("no captcha") { ShadowDialog.getLatestDialog() is CaptchaDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_btn).performClick()
        // Verify starts the service again, so deliver runs on every poll until the reward dialog
        // shows.
        idleUntil("no reward dialog") { deliver(); ShadowDialog.getLatestDialog() is ValtatroRewardDialog }
        // The balance equals Park's value of 210, paid once.
        assertEquals(210L, account.balance)

        // The same walk sent again is refused.
        ActionClickListener(4, valtatro, valtatro.viewModel.state.value.claimableReward).onClick(null)
        deliver()
        idleUntil("second claim not refused") { ShadowToast.getTextOfLatestToast()?.toString() == "Reward already claimed" }
        assertEquals(210L, account.balance)
    }

    @Test
    fun theNearestRewardWithinHalfAMileIsClaimable() {
        // Built directly, without a fragment, to test only the distance rule.
        val viewModel = ValtatroViewModel()
        // 0.006° of latitude is about 0.41 mi, 0.004° about 0.28 mi, 0.009° about 0.62 mi.
        val rewards = listOf(0.006, 0.004, 0.009).mapIndexed { i, d -> ValtatroReward(i + 1L, "r$i", 10, 47.5 + d, 19.04) }
        // Longitude comes before latitude in this call: 19.04, then 47.5.
        viewModel.onUserLocationUpdated(rewards, 19.04, 47.5)
        idleUntil("none claimable") { viewModel.state.value.claimableReward != null }
        // Id 2, at about 0.28 mi, wins over id 1, which is also within half a mile but farther
        // away.
        assertEquals(2L, viewModel.state.value.claimableReward!!.id)
        // Only id 3 remains, at about 0.62 mi, beyond half a mile, so nothing is claimable.
        viewModel.onUserLocationUpdated(rewards.drop(2), 19.04, 47.5)
        idleUntil("still claimable") { viewModel.state.value.claimableReward == null }
        assertNull(viewModel.state.value.claimableReward)
    }
}
