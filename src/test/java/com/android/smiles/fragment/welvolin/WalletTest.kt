/*
 * Exercises the balance tab, invoice payments, LNURL withdrawals and sats sent to friends through
 * MainActivity, WelvoLinActivity and WelvoLinAmountActivity, using the backend that BackendScreens
 * provides. signIn creates an account with a balance, main() gives the activity and its
 * NavController, and waitFor polls until a view reaches the expected state. Most flows are checked
 * twice: once in the views, and once in the account's balance held by the backend. Such a test
 * passes only if the transfer was recorded on the server side as well. Preferences such as
 * user_activated are written before the screen that reads them is opened.
 */
package com.android.smiles.fragment.welvolin

import android.content.*
import android.os.Bundle
import android.os.Looper
import androidx.navigation.findNavController
import app.databinding.*
import backend.*
import com.android.smiles.App
import com.android.smiles.fragment.BackendScreens
import com.android.smiles.activity.*
import com.android.smiles.fragment.balance.BalanceFragment
import com.android.smiles.model.response.*
import com.squareup.moshi.Moshi
import com.smilesbitcoin.smiles.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.android.smiles.helpers.Constants
import com.android.smiles.fragment.transaction.TransactionDetailsArgsParcel
import com.android.smiles.fragment.balance.history.BalanceHistoryItem
import com.android.smiles.social.first
import com.android.smiles.social.rowTexts
import com.android.smiles.social.showsGif

/** Balance tab, withdrawals and sats sent to friends (jobs 18-26) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : BackendScreens() {
    /**
     * Waits until the ticker shows the grouped balance, for example 1234 as "1,234", so the page
     * is loaded before the caller uses it. It returns main()'s activity and NavController pair.
     */
    private fun balanceTab(shown: String) = main().also { (activity, nav) ->
        nav.navigate(R.id.balanceFragment)
        waitFor { (activity.page as? BalanceFragment)?.binding?.balanceTicker?.text == shown }
    }
    /**
     * Getters read the session manager on each use, so they follow the app component of the test
     * that is running.
     */
    private val prefs get() = App.appComponent.sessionManager.preferences
    private val prefsContext get() = App.appComponent.sessionManager.context
    @Test
    fun balanceTabShowsBalanceAndSalesAndSendBelowLimitOpensThreshold() {
        // The sign-in credit and the Books sale give the two history rows awaited below.
        backend.addSale(signIn(1234), "Books", 300)
        val (activity, nav) = balanceTab("1,234")
        val page = activity.page as BalanceFragment
        waitFor { page.binding!!.historyList.adapter!!.itemCount == 2 }
        // With 1,234 sats the action leads to the balance login page and passes the amount along.
        // The progress bar there shows min(balance, defaultLimit).
        page.binding!!.actionButton.performClick()
        assertEquals(R.id.balanceLoginFragment, nav.currentDestination!!.id)
        assertEquals(1234, nav.currentBackStackEntry!!.arguments!!.getInt("amount"))
        assertEquals(minOf(1234, Constants.defaultLimit), activity.page.binding<EarnSatsBinding>().progress.progress)
    }

    @Test
    fun balanceLoginPageKeepsTheBalanceTabChecked() {
        signIn(100)
        // Built without main(), so the test holds the controller and can send a new intent to the
        // running activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = main.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.balanceFragment
        waitFor { (main.get().page as? BalanceFragment)?.binding?.balanceTicker?.text == "100" }
        (main.get().page as BalanceFragment).binding!!.actionButton.performClick()
        tabs.selectedItemId = R.id.offersFragment
        // newIntent delivers the intent to the running activity rather than starting a new one.
        main.newIntent(Intent(prefsContext, MainActivity::class.java).putExtra("action", "action_go_to_balance"))
        assertTrue(main.get().page is com.android.smiles.fragment.balance.login.BalanceLoginFragment)
        // The page shown is the login page, yet the balance tab is selected again.
        assertEquals(R.id.balanceFragment, tabs.selectedItemId)
    }

    @Test
    fun historyRowOpensItsDetails() {
        signIn(120)
        val (activity, _) = balanceTab("120")
        val list = (activity.page as BalanceFragment).binding!!.historyList
        // A fresh sign-in with 120 sats has exactly one history row, the credit.
        waitFor { list.adapter!!.itemCount == 1 }
        // The row's name comes first, its date below it.
        assertTrue(list.rowTexts().single().startsWith(prefsContext.getString(R.string.offers)))
        list.getChildAt(0).performClick()
        // The details list must contain a row with the amount in sats.
        waitFor { (activity.page as? com.android.smiles.fragment.transaction.TransactionDetailsFragment)?.view?.first<androidx.recyclerview.widget.RecyclerView>()?.rowTexts()?.any { it.contains("120 sats") } == true }
    }

    @Test
    fun seeMoreOpensTheEarnedSatsHistory() {
        signIn(1234)
        val (activity, _) = balanceTab("1,234")
        (activity.page as BalanceFragment).binding!!.changeText.performClick()
        // The earned-sats history opens and lists the single sign-in credit.
        waitFor { activity.page is com.android.smiles.fragment.earned.CalbeZoHistoryFragment && activity.page.binding<HistoryFilterBinding>().historyRecycler.adapter!!.itemCount == 1 }
    }

    @Test
    fun sendAboveLimitOffersBothWaysAndLifetimeCountsOnlyIncoming() {
        // 6,200 in and 200 out leave a ticker of 6,000. The lifetime sheet counts only the
        // incoming 6,200, one entry.
        signIn(6200).addTransaction(200, "out", "withdraw")
        prefs.edit().putBoolean("user_activated", true).apply()
        val (activity, nav) = balanceTab("6,000")
        val page = activity.page as BalanceFragment
        page.binding!!.actionButton.performClick()
        val send = ShadowDialog.getLatestDialog() // the captcha sheet may open after it, once the user arrives
        assertTrue(send.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        // A nonzero height shows that the manual-send button was laid out after idling.
        assertTrue(send.findViewById<android.view.View>(R.id.send_manually_button).height > 0)
        waitFor { send.window!!.decorView.showsGif() }
        // The current destination's parent graph still has the balance tab's id, so opening the
        // dialog did not navigate away.
        assertEquals(R.id.balanceFragment, nav.currentDestination!!.parent!!.id)
        // The callback takes a Boolean; both branches start an activity carrying the balance of
        // 6,000.
        page.showSendMethodDialogCallback()(true)
        assertEquals(6000, shadowOf(activity).nextStartedActivity.getIntExtra("balance", 0))
        page.showSendMethodDialogCallback()(false)
        assertEquals(6000, shadowOf(activity).nextStartedActivity.extras!!.getInt("balance"))
        // The sheet opens as a child fragment of the balance page, not through navigation.
        page.binding!!.emptyText.performClick()
        waitFor { (page.childFragmentManager.fragments.firstOrNull() as? LifetimeSatsFragment)?.binding?.balanceTicker?.text == "6,200" }
        assertEquals(1, (page.childFragmentManager.fragments.first() as LifetimeSatsFragment).filteredHistory!!.size)
    }

    /**
     * Native graphics and the runtime fonts shadow let the sheet's picture be rendered for the
     * share intents counted below.
     */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) @org.robolectric.annotation.Config(shadows = [com.android.smiles.StartProgram.RuntimeFonts::class])
    fun lifetimeSheetSharesItsPictureOnShareAndCloseAndThanksDismissIt() {
        signIn(300)
        val (activity, _) = balanceTab("300")
        val page = activity.page as BalanceFragment
        // Clicking, idling and then expecting exactly one child fragment confirms that the sheet
        // was committed.
        fun open(): LifetimeSatsFragment = page.binding!!.emptyText.performClick().let { shadowOf(Looper.getMainLooper()).idle(); page.childFragmentManager.fragments.single() as LifetimeSatsFragment }
        val sheet = open()
        val started = mutableListOf<Intent>()
        // started accumulates across calls, so the count grows with each share. A share is a
        // chooser intent whose inner intent has EXTRA_STREAM.
        fun shares(): Int { started += generateSequence { shadowOf(activity).nextStartedActivity }; return started.count { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.hasExtra(Intent.EXTRA_STREAM) == true } }
        waitFor { shares() == 1 } // the first commit captures and shares the sheet as it opens
        // The primary button shares again; the arrow and, on a reopened sheet, the secondary
        // button each remove it.
        sheet.binding!!.primaryButton.performClick()
        waitFor { shares() == 2 }
        sheet.binding!!.arrowImage.performClick()
        waitFor { page.childFragmentManager.fragments.isEmpty() }
        open().binding!!.secondaryButton.performClick()
        waitFor { page.childFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun chartShowsThePickedPeriod() {
        val now = System.currentTimeMillis() / 1000
        // The two step credits from 10 and 60 days ago plus the sign-in credit give the ticker's
        // 300.
        signIn(100).run { addTransaction(100, "in", "steps", now - 10 * 86400); addTransaction(100, "in", "steps", now - 60 * 86400) }
        val page = balanceTab("300").first.page as BalanceFragment
        // Period choices 0, 1 and 2 must give 1, 2 and 3 date points in the chart, respectively.
        listOf(1, 2, 3).forEachIndexed { i, points ->
            page.binding!!.datePopup.binding!!.periodContainer.getChildAt(i).performClick()
            assertEquals(points, page.binding!!.chartView.dateValues.size)
        }
    }

    @Test
    fun clipboardInvoiceIsOfferedAndBalanceTabShowsItPaidOnReturn() {
        signIn(8000)
        prefs.edit().putBoolean("user_activated", true).apply()
        // The clip is set before MainActivity is built, so it is present when the send dialog
        // reads the clipboard.
        prefsContext.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "lnbc20u1pclip"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findNavController(R.id.nav_host_fragment).navigate(R.id.balanceFragment)
        val page = main.get().page as BalanceFragment
        waitFor { page.binding?.balanceTicker?.text == "8,000" }
        // Clears activities started during setup, so the next one is the payment screen.
        shadowOf(main.get()).clearNextStartedActivities()
        page.binding!!.actionButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.send_manually_button).performClick()
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(main.get()).nextStartedActivity
        // The extras mark the invoice as coming from the clipboard and carry it with the amount
        // 2000.
        assertEquals(listOf(true, "lnbc20u1pclip", 2000), intent.extras!!.run { listOf(getBoolean("from_clipboard"), getString("invoice"), getInt("amount")) })
        // The balance tab is paused while paying. Resuming it must refresh the ticker to 8,000 −
        // 2,000 = 6,000.
        main.pause()
        val pay = Robolectric.buildActivity(WelvoLinActivity::class.java, intent).setup().get()
        pay.page.binding<InputCardBinding>().button.performClick()
        waitFor { pay.findNavController(R.id.nav_host_fragment).currentDestination!!.id == R.id.withdrawalSuccessFragment }
        main.resume()
        waitFor { page.binding?.balanceTicker?.text == "6,000" }
    }

    @Test
    fun transactionDetailsOfPaidStepsShowBoostInfoWithoutAchievement() {
        val (activity, nav) = signIn().let { main() }
        // The details rows come from this parcel alone, with no backend transaction behind them.
        val details = TransactionDetailsArgsParcel(120, null, 5000, BalanceHistoryItem.Type.STEPS_PAID, System.currentTimeMillis())
        nav.navigate(R.id.transactionDetailsFragment, Bundle().apply { putParcelable("transactionDetailsParcel", details) })
        waitFor { activity.page.requireView().rows() == 5 }
        val rows = activity.page.requireView().first<androidx.recyclerview.widget.RecyclerView>().rowTexts()
        // The fourth row names the boost; the fifth only needs to be nonblank.
        assertEquals("1X Boost", rows[3]); assertTrue(rows[4].isNotBlank())
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) @org.robolectric.annotation.Config(shadows = [com.android.smiles.StartProgram.RuntimeFonts::class])
    fun invoiceIsPaidFromBalanceAndTooLargeOneIsRefused() {
        val account = signIn(6000)
        val intent = Intent(prefsContext, WelvoLinActivity::class.java)
            .putExtras(Bundle().apply { putInt("balance", 6000); putInt("amount", 2000); putString("invoice", "lnbc20u1pdest"); putBoolean("from_clipboard", true) })
        val activity = Robolectric.buildActivity(WelvoLinActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val form = activity.page.binding<InputCardBinding>()
        // The scan icon starts the barcode CaptureActivity. The scan result then comes back
        // through onActivityResult with SCAN_RESULT.
        form.icon.performClick()
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.page.onActivityResult(0xc0de, android.app.Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "lnbc5u1pscan"))
        // The scanned invoice fills the input, and the hint is read from it, starting with 500.
        waitFor { form.input.text.toString() == "lnbc5u1pscan" && form.hint.text.startsWith("500") }
        form.input.setText("lnbc1m1pdest")
        form.button.performClick()
        // This invoice is refused with a toast, and no payment is made.
        waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient balance" }
        form.input.setText("lnbc20u1pdest")
        form.button.performClick()
        waitFor { nav.currentDestination!!.id == R.id.withdrawalSuccessFragment }
        // The 2,000 paid for lnbc20u1pdest leaves 6,000 − 2,000 = 4,000.
        assertEquals(4000L, account.balance)
        activity.page.binding<WithdrawalSuccessBinding>().thanksButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lnurlWithdrawOpensWalletAndShowsSentOncePaid() {
        val account = signIn(800)
        val intent = Intent(prefsContext, WelvoLinAmountActivity::class.java).putExtra("balance", 800)
        val controller = Robolectric.buildActivity(WelvoLinAmountActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val keypad = controller.get().page.binding<KeypadBinding>()
        val fragment = controller.get().page as WelvoLinAmountFragment
        // Three 9s leave the amount at 99: the third digit is not taken.
        fragment.appendDigit(9); fragment.appendDigit(9); fragment.appendDigit(9)
        assertEquals(99, fragment.amount)
        keypad.keyButton12.performClick()
        // With no app handling lightning: links, the key opens a dialog with a download button and
        // two nonblank texts.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.download_wallet_button) != null }
        assertEquals(2, com.android.smiles.social.texts(ShadowDialog.getLatestDialog().findViewById(R.id.content)).count { it.isNotBlank() })
        // Registers an activity for the lightning scheme, so the second press can launch a wallet.
        val wallet = ComponentName("wallet.app", "wallet.app.Pay")
        shadowOf(App.appComponent.sessionManager.context.packageManager).run {
            addActivityIfNotPresent(wallet)
            addIntentFilterForActivity(wallet, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("lightning") })
        }
        keypad.keyButton12.performClick()
        waitFor { shadowOf(controller.get()).peekNextStartedActivity()?.data?.scheme == "lightning" }
        val code = shadowOf(controller.get()).nextStartedActivity.data!!.schemeSpecificPart
        // Launching the wallet also sets the flag to ask for a rating.
        assertTrue(prefs.getBoolean("key_should_ask_for_rating", false))
        assertTrue(backend.claimLnurl(code))
        // Pausing and resuming makes the screen check the withdrawal again and move to the sent
        // page. The balance becomes 800 − 99 = 701.
        controller.pause().resume()
        waitFor { controller.get().findNavController(R.id.nav_host_fragment).currentDestination!!.id == R.id.satsSentFragment }
        assertEquals(701L, account.balance)
    }

    @Test
    fun limitsScreenShowsWithdrawalMinimum() {
        val (activity, nav) = signIn().let { main() }
        nav.navigate(R.id.limitsFragment)
        // The minimum is shown with grouping separators, in the same format as "%,d".
        assertTrue(activity.page.binding<LimitsFragmentBinding>().satsView.text.contains("%,d".format(Constants.defaultLimit)))
    }

    @Test
    fun satsSentToFriendMoveBetweenBalancesAndShowInHistory() {
        val me = signIn(500)
        val friend = backend.newAccount()
        // The friend's user JSON, read through Moshi, becomes the profile screen's argument.
        val user = Moshi.Builder().build().adapter(ResponseUserInfo::class.java).fromJsonValue(backend.userJson(friend))!!
        val (activity, nav) = main()
        nav.navigate(R.id.balanceFragment)
        // Waits until the session manager has cached the balance of 500 before the profile opens.
        waitFor { App.appComponent.sessionManager.lastBalance == 500 }
        nav.navigate(R.id.welvoLinHistory, Bundle().apply { putParcelable("user", user) })
        shadowOf(Looper.getMainLooper()).idle()
        activity.page.binding<UserProfileBinding>().primaryActionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking another amount and back animates the chips, which can be recycled again once done.
        val chips = activity.page.binding<WelvoLinToUserBinding>().list
        // Each click gets 400 ms of looper time for its animation to finish.
        listOf(2, 1).forEach { chips.getChildAt(it).performClick(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)) }
        assertTrue((0 until chips.childCount).all { chips.getChildViewHolder(chips.getChildAt(it)).isRecyclable })
        activity.page.binding<WelvoLinToUserBinding>().followButton.performClick()
        waitFor { nav.currentDestination!!.id == R.id.welvoLinHistory }
        waitFor { activity.page.requireView().rows() >= 1 }
        // The send moved 50 sats, from 500 to 450 for me and from 0 to 50 for the friend, and left
        // one message on the backend.
        assertEquals(450L, me.balance)
        assertEquals(50L, friend.balance)
        assertEquals(1, backend.messages.size)
        // The success dialog shows its gif and then the sent-amount text.
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.showsGif() }
        assertTrue("You just sent 50 sats!" in com.android.smiles.social.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
