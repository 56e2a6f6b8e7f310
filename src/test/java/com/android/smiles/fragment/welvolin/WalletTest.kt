package com.android.smiles.fragment.welvolin

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.navigation.findNavController
import app.databinding.InputCardBinding
import app.databinding.KeypadBinding
import app.databinding.LimitsFragmentBinding
import app.databinding.WelvoLinToUserBinding
import backend.addTransaction
import backend.messages
import backend.claimLnurl
import com.android.smiles.App
import com.android.smiles.fragment.BackendScreens
import com.android.smiles.activity.WelvoLinActivity
import com.android.smiles.activity.WelvoLinAmountActivity
import com.android.smiles.fragment.balance.BalanceFragment
import com.android.smiles.model.response.ResponseUserInfo
import com.squareup.moshi.Moshi
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Balance tab, withdrawals and sats sent to friends (jobs 18-26) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : BackendScreens() {
    @Test
    fun balanceTabShowsBalanceAndSendBelowLimitOpensThreshold() {
        signIn(1234)
        val (activity, nav) = main()
        nav.navigate(R.id.balanceFragment)
        waitFor { (activity.page as? BalanceFragment)?.binding?.balanceTicker?.text == "1,234" }
        val page = activity.page as BalanceFragment
        waitFor { page.binding!!.historyList.adapter!!.itemCount == 1 }
        page.binding!!.actionButton.performClick()
        assertEquals(R.id.balanceLoginFragment, nav.currentDestination!!.id)
        assertEquals(1234, nav.currentBackStackEntry!!.arguments!!.getInt("amount"))
    }

    @Test
    fun sendAboveLimitOffersBothWithdrawalWays() {
        signIn(6000)
        App.appComponent.sessionManager.preferences.edit().putBoolean("user_activated", true).apply()
        val (activity, nav) = main()
        nav.navigate(R.id.balanceFragment)
        waitFor { (activity.page as? BalanceFragment)?.binding?.balanceTicker?.text == "6,000" }
        (activity.page as BalanceFragment).binding!!.actionButton.performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.balanceFragment, nav.currentDestination!!.id)
        (activity.page as BalanceFragment).showSendMethodDialogCallback()(true)
        assertEquals(6000, shadowOf(activity).nextStartedActivity.getIntExtra("balance", 0))
        (activity.page as BalanceFragment).showSendMethodDialogCallback()(false)
        assertEquals(6000, shadowOf(activity).nextStartedActivity.extras!!.getInt("balance"))
    }

    @Test
    fun lifetimeSheetCountsOnlyIncomingSats() {
        signIn(1234).addTransaction(200, "out", "withdraw")
        val (activity, nav) = main()
        nav.navigate(R.id.balanceFragment)
        waitFor { (activity.page as? BalanceFragment)?.binding?.balanceTicker?.text == "1,034" }
        (activity.page as BalanceFragment).binding!!.emptyText.performClick()
        val sheet = { activity.page.childFragmentManager.fragments.filterIsInstance<com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment>().single() }
        waitFor { sheet().binding?.balanceTicker?.text == "1,234" }
    }

    @Test
    fun invoiceIsPaidFromBalanceAndTooLargeOneIsRefused() {
        val account = signIn(6000)
        val intent = Intent(App.appComponent.sessionManager.context, WelvoLinActivity::class.java)
            .putExtras(Bundle().apply { putInt("balance", 6000); putInt("amount", 2000); putString("invoice", "lnbc20u1pdest"); putBoolean("from_clipboard", true) })
        val activity = Robolectric.buildActivity(WelvoLinActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val form = activity.page.binding<InputCardBinding>()
        form.icon.performClick()
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.page.onActivityResult(0xc0de, android.app.Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "lnbc5u1pscan"))
        waitFor { form.input.text.toString() == "lnbc5u1pscan" && form.hint.text.startsWith("500") }
        form.input.setText("lnbc1m1pdest")
        form.button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient balance" }
        form.input.setText("lnbc20u1pdest")
        form.button.performClick()
        waitFor { nav.currentDestination!!.id == R.id.withdrawalSuccessFragment }
        assertEquals(4000L, account.balance)
    }

    @Test
    fun lnurlWithdrawOpensWalletAndShowsSentOncePaid() {
        val account = signIn(800)
        val wallet = android.content.ComponentName("wallet.app", "wallet.app.Pay")
        shadowOf(App.appComponent.sessionManager.context.packageManager).run {
            addActivityIfNotPresent(wallet)
            addIntentFilterForActivity(wallet, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("lightning") })
        }
        val intent = Intent(App.appComponent.sessionManager.context, WelvoLinAmountActivity::class.java).putExtra("balance", 800)
        val controller = Robolectric.buildActivity(WelvoLinAmountActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val keypad = controller.get().page.binding<KeypadBinding>()
        val fragment = controller.get().page as WelvoLinAmountFragment
        fragment.appendDigit(9); fragment.appendDigit(9); fragment.appendDigit(9)
        assertEquals(99, fragment.amount)
        keypad.keyButton12.performClick()
        waitFor { shadowOf(controller.get()).peekNextStartedActivity()?.data?.scheme == "lightning" }
        val code = shadowOf(controller.get()).nextStartedActivity.data!!.schemeSpecificPart
        assertTrue(backend.claimLnurl(code))
        controller.pause().resume()
        waitFor { controller.get().findNavController(R.id.nav_host_fragment).currentDestination!!.id == R.id.satsSentFragment }
        assertEquals(701L, account.balance)
    }

    @Test
    fun limitsScreenShowsWithdrawalMinimum() {
        signIn(0)
        val (activity, nav) = main()
        nav.navigate(R.id.limitsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.page.binding<LimitsFragmentBinding>().satsView.text.contains(java.text.NumberFormat.getIntegerInstance().format(com.android.smiles.helpers.Constants.defaultLimit)))
    }

    @Test
    fun satsSentToFriendMoveBetweenBalancesAndShowInHistory() {
        val me = signIn(500)
        val friend = backend.newAccount()
        val user = Moshi.Builder().build().adapter(ResponseUserInfo::class.java).fromJsonValue(backend.userJson(friend))!!
        val (activity, nav) = main()
        nav.navigate(R.id.balanceFragment)
        waitFor { App.appComponent.sessionManager.lastBalance == 500 }
        nav.navigate(R.id.welvoLinHistory, Bundle().apply { putParcelable("user", user) })
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(R.id.action_welvoLinHistory_to_welvoLinAmountToUser, Bundle().apply { putParcelable("user", user) })
        shadowOf(Looper.getMainLooper()).idle()
        activity.page.binding<WelvoLinToUserBinding>().followButton.performClick()
        waitFor { nav.currentDestination!!.id == R.id.welvoLinHistory }
        waitFor { activity.page.requireView().rows() >= 1 }
        assertEquals(450L, me.balance)
        assertEquals(50L, friend.balance)
        assertEquals(1, backend.messages.size)
    }
}
