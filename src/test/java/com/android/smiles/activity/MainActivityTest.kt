package com.android.smiles.activity

import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun withTokenOpensMainScreen() {
        val account = backend.newAccount()
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        println("MENU: " + (0 until nav.menu.size()).map { nav.menu.getItem(it).title })
        println("SELECTED: " + activity.resources.getResourceEntryName(nav.selectedItemId))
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
