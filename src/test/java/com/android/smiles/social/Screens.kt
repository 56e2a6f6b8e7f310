package com.android.smiles.social

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.SmilesBackend
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.smilesbitcoin.smiles.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the social and feed tests: a signed-in MainActivity, its screens, their rows. */
fun SmilesBackend.account(name: String) = newAccount().apply { username = name; details["firstname"] = name.replaceFirstChar { it.uppercase() } }

fun signIn(account: SmilesBackend.Account) = App.appComponent.sessionManager.saveLogin(account.token, account.id)

fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

fun MainActivity.current(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

fun MainActivity.open(action: Int, args: Bundle? = null): Fragment {
    findNavController(R.id.nav_host_fragment).navigate(action, args)
    shadowOf(Looper.getMainLooper()).idle()
    return current()
}

fun waitFor(state: () -> Any? = { null }, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    assertTrue(state().toString(), condition())
}

fun waitFor(what: String, condition: () -> Boolean) = waitFor({ "timed out waiting for $what" }, condition)

/** Lays the list out tall enough for all its rows and gives each row's texts. */
fun RecyclerView.rowTexts(): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    // Rows below the window are detached again before a frame runs their bindings.
    all(this).forEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
    return (0 until childCount).map { texts(getChildAt(it)).joinToString(" ") }
}

fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

inline fun <reified T : View> View.first(): T = all(this).filterIsInstance<T>().first()

/** Some ImageView under the view shows a GIF larger than a pixel (its header's width). */
fun View.showsGif() = all(this).mapNotNull { ((it as? android.widget.ImageView)?.drawable as? com.bumptech.glide.load.resource.gif.GifDrawable)?.buffer }
    .any { it.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN).getShort(6) > 1 }

fun texts(view: View): List<String> = all(view).filterIsInstance<TextView>().map { it.text.toString() }

/** A backend stand-in for the test class, which the app reaches through `smiles.base_url` (and `smiles.coindesk_url`). */
abstract class WithBackend {
    companion object {
        lateinit var backend: SmilesBackend
        @BeforeClass @JvmStatic fun start() {
            backend = SmilesBackend().start()
            System.setProperty("smiles.base_url", backend.url)
            System.setProperty("smiles.coindesk_url", backend.url + "coindesk/v1/")
        }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }
}
