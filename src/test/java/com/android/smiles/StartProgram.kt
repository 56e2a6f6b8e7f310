package com.android.smiles

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.SmilesBackend
import com.android.smiles.activity.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start under Robolectric, its host here (the README's start command; not a test,
 * so the test run leaves it out): the backend stand-in on loopback, the App, and the launcher
 * activity through to its first screen, whose texts are printed. `-Dsmiles.session=stored` starts
 * with a stored session (an account on the stand-in). No screenshot: Robolectric's native graphics
 * can't load the SDK 35 system font map here, and its default graphics draw no pixels.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        if (System.getProperty("smiles.session") == "stored") {
            val account = backend.newAccount()
            App.appComponent.sessionManager.saveLogin(account.token, account.id)
        }
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The launcher hands on to another activity (the showcase on a new install).
        shadowOf(activity).nextStartedActivity?.takeIf { activity.isFinishing }?.let { next ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
    }

    companion object {
        lateinit var backend: SmilesBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = SmilesBackend().start()
            System.setProperty("smiles.base_url", backend.url)
            println("Backend stand-in at ${backend.url}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
