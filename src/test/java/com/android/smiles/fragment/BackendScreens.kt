/*
 * Gives screen tests a shared base on top of WithBackend: a rethrowing crash handler, a polling
 * wait on the main looper, sign-in of a fresh backend account and launch of MainActivity with its
 * NavController. The page, rows and binding extensions read the current navigation destination,
 * the total rows of every list under a view, and a fragment's data binding.
 */
package com.android.smiles.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.addTransaction
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.android.smiles.social.WithBackend
import java.time.Duration

/** Screens run against the backend stand-in: a signed-in account, MainActivity, waits on the main looper. */
abstract class BackendScreens : WithBackend() {
    /**
     * Runs before each test and sets a default handler that throws again any exception a thread
     * leaves uncaught.
     */
    @Before fun rethrow() = Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }

    fun waitFor(check: () -> Boolean) {
        // Polls for up to 60 seconds. Each round runs 50 ms of main-looper time, then sleeps 20 ms
        // of real time so background threads can progress. The final assertTrue fails the test if
        // the check is still false.
        val deadline = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertTrue(check())
    }

    fun signIn(balance: Long = 0) = backend.newAccount().also {
        // Only a positive balance adds an incoming transaction; zero or a negative value leaves
        // the account as created.
        if (balance > 0) it.addTransaction(balance, "in", "steps")
        App.appComponent.sessionManager.saveLogin(it.token, it.id)
    }

    fun main(): Pair<AppCompatActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper so work posted during setup runs before the controller is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findNavController(R.id.nav_host_fragment)
    }

    val AppCompatActivity.page: Fragment
        get() = shadowOf(Looper.getMainLooper()).idle().let { supportFragmentManager }.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Sums adapter item counts, not laid-out children, over every RecyclerView in the tree. A list
     * without an adapter counts 0, and views nested inside a RecyclerView are not visited.
     */
    fun View.rows(): Int = if (this is RecyclerView) adapter?.itemCount ?: 0
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { g.getChildAt(it).rows() } } ?: 0
    fun <T : ViewDataBinding> Fragment.binding(): T = DataBindingUtil.getBinding(requireView())!!
}
