package com.android.smiles.activity

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.android.smiles.fragment.BackendScreens
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 2: with a stored session the main screen opens on its first tab, adds the Valtatro tab when
 * the settings release it, and notifications' extras pick a tab.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : BackendScreens() {
    @Test
    fun withSessionOpensFirstTabAndBalanceExtraSelectsBalance() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        waitFor { tabs.menu.findItem(R.id.valtatroFragment) != null }
        // onCreate and onResume each check the menu; the later answer inflates it once more.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertTrue(tabs.menu.findItem(R.id.activityFragment).isChecked)
        assertEquals(R.id.activityFragment, nav.currentDestination!!.id)

        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("action", "action_go_to_balance"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.balanceFragment, tabs.selectedItemId)
        assertEquals(R.id.balanceFragment, nav.currentDestination!!.parent!!.id)
    }

    @Test
    fun lateMenuInflateKeepsTheShownPagesTabChecked() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.balanceFragment
        // A theme switch recreates the screen on Balance; its menu is inflated again once settings and user arrive.
        val tabs = controller.recreate().get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        waitFor { tabs.menu.findItem(R.id.valtatroFragment) != null }
        assertEquals(R.id.balanceFragment, tabs.selectedItemId)
        // Settings, reached from Balance, belongs to no tab: the tab checked before stays checked.
        controller.get().findNavController(R.id.nav_host_fragment).navigate(R.id.settingsFragment)
        val again = controller.recreate().get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        waitFor { again.menu.findItem(R.id.valtatroFragment) != null }
        assertEquals(R.id.balanceFragment, again.selectedItemId)
    }

    @Test
    fun withoutValtatroTheBottomBarShowsTheOtherTabs() {
        backend.settings["valtatro"] = "beta"
        signIn()
        val tabs = main().first.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        backend.settings["valtatro"] = "release"
        assertEquals(4, tabs.menu.size())
    }
}
