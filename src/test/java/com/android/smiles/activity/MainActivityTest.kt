package com.android.smiles.activity

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import backend.SmilesBackend
import com.android.smiles.App
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smilesbitcoin.smiles.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: with a stored session the main screen opens on its first tab; notifications' extras pick a tab. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun withSessionOpensFirstTabAndBalanceExtraSelectsBalance() {
        val account = backend.newAccount()
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(R.id.activityFragment, tabs.selectedItemId)
        assertEquals(R.id.activityFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)

        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("action", "action_go_to_balance"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.balanceFragment, tabs.selectedItemId)
        assertEquals(R.id.balanceFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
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
