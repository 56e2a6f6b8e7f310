package com.android.smiles.fragment.valtatro

import android.os.Looper
import backend.SmilesBackend
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smilesbitcoin.smiles.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Valtatro tab, shown when the `valtatro` setting says so, opens with its onboarding on the first visit. */
@RunWith(RobolectricTestRunner::class)
class ValtatroTest {
    @Test
    fun firstVisitOpensTheTabWithItsOnboarding() {
        val account = backend.newAccount()
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val deadline = System.currentTimeMillis() + 15_000
        while (tabs.menu.findItem(R.id.valtatroFragment) == null) {
            check(System.currentTimeMillis() < deadline) { "no Valtatro tab" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        tabs.selectedItemId = R.id.valtatroFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val valtatro = activity.currentFragment as ValtatroFragment
        assertTrue(valtatro.childFragmentManager.findFragmentByTag("ValtatroOnboardingFragment") != null)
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
