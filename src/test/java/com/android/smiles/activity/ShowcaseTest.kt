/*
 * Drives a fresh install from MainActivity's redirect through the showcase pages, then checks the
 * account that Skip leaves signed in. The helpers work together: views flattens the window's view
 * tree, waitUntil advances the main looper while the app's requests finish on other threads, and
 * click waits for a shown TextView with an exact label before clicking it. The clicks follow the
 * showcase's page order, and each one waits for its label, so a renamed button or a reordered page
 * fails the test after ten seconds.
 */
package com.android.smiles.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.smiles.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.android.smiles.social.WithBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: a new install is sent to the showcase, and Skip leaves it with an anonymous account. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTest : WithBackend() {
    /**
     * Walks the tree depth first, parent before children, and includes v itself; a layout holding
     * two buttons yields three entries.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Idles the main looper until [done], while the app's requests run on their own threads. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        var ok = done()
        while (!ok && System.currentTimeMillis() < deadline) {
            // idleFor moves the paused looper's clock forward, which runs delayed messages; the
            // sleep gives the request threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
            ok = done()
        }
        assertTrue(ok)
    }

    private fun click(activity: Activity, text: String) {
        lateinit var button: View
        // Only a shown TextView whose whole text equals the label counts, so a hidden page with
        // the same wording is skipped; the match is captured as a side effect of the check.
        waitUntil { views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }?.also { button = it } != null }
        button.performClick()
    }

    @Test
    fun newInstallGoesThroughShowcaseAndSkipOpensMainWithAnonymousAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no stored session, MainActivity starts the showcase and finishes itself during
        // setup.
        val toShowcase = shadowOf(main).nextStartedActivity
        assertEquals(ShowcaseActivity::class.java.name, toShowcase.component!!.className)
        assertTrue(main.isFinishing)

        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java, toShowcase).setup().get()
        click(showcase, "Let's start")
        click(showcase, "Next")
        click(showcase, "Get started")
        click(showcase, "Next")
        click(showcase, "Skip")
        var next: Intent? = null
        // Reading nextStartedActivity consumes the intent, so it is captured in the same call that
        // tests it.
        waitUntil { shadowOf(showcase).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(showcase.isFinishing)
        // "Get started" and Skip each made an anonymous account; the session is the second one's.
        assertEquals(2, backend.accounts.size)
        assertEquals(backend.accounts[1].token, App.appComponent.sessionManager.preferences.getString("token", null))
    }
}
