/*
 * Walks the offers hub of MainActivity with Robolectric against the backend, covering surveys, the
 * gift cards toggle, the fortune wheel, Fort Nakamoto and the chess puzzle. openOffers creates an
 * account with a set balance, waits for the menu and that balance, switches to the offers tab and
 * returns the hub. row and click find and tap a hub row by its type. openGame goes from that row
 * through the win-sats dialog's video button to the game's sheet. Server-side timing is set
 * through Games.lastPlays, and draws through Games.random, before the actions that read them.
 */
package com.android.smiles.fragment.offers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ChessBinding
import app.databinding.FortNakamotoBinding
import com.android.smiles.chess.ChessViewState
import com.android.smiles.chess.Square
import com.android.smiles.dialog.bottomsheet.chess.puzzle.ChessPuzzleFragment
import com.android.smiles.model.request.RequestChessPuzzleComplete
import androidx.recyclerview.widget.RecyclerView
import backend.Games
import backend.SmilesBackend
import backend.auth
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoFragment
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelFragment
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.model.Status
import com.android.smiles.fragment.offers.telnevia.TelneViaFragment
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaAdapter
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pollfish.Pollfish
import com.pollfish.callback.SurveyInfo
import com.smilesbitcoin.smiles.R
import com.vungle.warren.Vungle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.android.smiles.social.WithBackend
import com.android.smiles.social.waitFor
import com.android.smiles.social.showsGif
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.random.Random

/** The Stack sats tab from the program's start: survey row, countdowns, the wheel behind a rewarded video. */
@RunWith(RobolectricTestRunner::class)
class OffersTest : WithBackend() {
    /**
     * Set by openOffers; its token keys Games.lastPlays, and its balance is checked after each
     * win.
     */
    private lateinit var account: SmilesBackend.Account

    private fun openOffers(balance: Long = 0): Pair<MainActivity, TelneViaFragment> {
        // Vungle is given an ad to offer before the activity is built.
        Vungle.offerAd("YOUR_VUNGLE_PLACEMENT_ID")
        // The balance is set directly on the server account, unlike BackendScreens.signIn, which
        // adds a transaction.
        account = backend.newAccount().also { it.balance = balance }
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Compares the repository's balance as an Int with the requested balance, so the hub opens
        // only once that balance has loaded.
        val balanceShown = { App.appComponent.userBalanceRepository.get().getBalance() == balance.toInt() }
        waitFor("menu from settings and the balance") { tabs.menu.findItem(R.id.valtatroFragment) != null && balanceShown() }
        tabs.selectedItemId = R.id.offersFragment
        shadowOf(Looper.getMainLooper()).idle()
        val offers = activity.currentFragment as OffersFragment
        // single() fails unless the offers fragment holds exactly one child, here the hub.
        return activity to offers.childFragmentManager.fragments.single() as TelneViaFragment
    }

    private fun TelneViaFragment.row(type: TelneViaType): Int =
        ((requireView() as RecyclerView).adapter as TelneViaAdapter).viewModels.indexOfFirst { it.type == type }

    private fun TelneViaFragment.click(type: TelneViaType) {
        val list = (requireView() as RecyclerView)
        // Lays the list out at 1080 by 4000 so the row's view holder exists. A missing row makes
        // row() return -1, and the !! below then throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row(type))!!.itemView.performClick()
        // Idles the main looper so the click's effects are in place when click returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun surveyRowAppearsWhenASurveyIsReadyAndCompletionStartsTheCooldown() {
        val (activity, hub) = openOffers()
        assertEquals(-1, hub.row(TelneViaType.SURVEY))
        Pollfish.offerSurvey(SurveyInfo())
        assertEquals(0, hub.row(TelneViaType.SURVEY))

        hub.click(TelneViaType.SURVEY)
        Pollfish.completeSurvey()
        // The completion time is stored under key "201" in the offers_timers preferences and must
        // fall within the last minute.
        val completed = activity.getSharedPreferences("offers_timers", Context.MODE_PRIVATE).getLong("201", 0)
        assertTrue(System.currentTimeMillis() - completed < 60_000)
        // After completion, the survey row is gone again.
        assertEquals(-1, hub.row(TelneViaType.SURVEY))
    }

    @Test
    fun firstTapOnGiftCardsOpensThemAndStackSatsComesBack() {
        val offers = openOffers().first.currentFragment as OffersFragment
        offers.requireView().findViewById<Button>(R.id.gift_cards_toggle).performClick()
        // The first tap on gift cards replaces the hub with DealsPlaceholderFragment as the only
        // child.
        assertTrue(offers.childFragmentManager.fragments.single() is app.deals.DealsPlaceholderFragment)
        offers.requireView().findViewById<Button>(R.id.stack_sats_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(offers.childFragmentManager.fragments.single() is TelneViaFragment)
        // Checked states in order stack sats, gift cards: only stack sats is checked after coming
        // back.
        assertEquals(listOf(true, false), listOf(R.id.stack_sats_toggle, R.id.gift_cards_toggle).map { offers.requireView().findViewById<android.widget.ToggleButton>(it).isChecked })
    }

    private fun playedAlmostAWindowAgo(game: String) {
        // Sets the last play so the game window ends 8 seconds from now: last play +
        // GAME_WINDOW_SECONDS = now + 8.
        Games.lastPlays["${account.token} $game"] = System.currentTimeMillis() / 1000 - Games.GAME_WINDOW_SECONDS + 8
    }

    /** Taps the game's row, watches the offered video from the win-sats dialog; the game's sheet opens. */
    private inline fun <reified T : Fragment> TelneViaFragment.openGame(type: TelneViaType): T {
        // click throws while the row is not there yet, so runCatching lets waitFor retry until the
        // click succeeds and a dialog is shown.
        waitFor("game config") { runCatching { click(type) }.isSuccess && ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.watch_video).performClick()
        var game: T? = null
        // Keeps the first child fragment once it is a resumed T; reified T lets the cast check the
        // actual type.
        waitFor("game sheet") { (childFragmentManager.fragments.firstOrNull() as? T)?.also { game = it }?.isResumed == true }
        return game!!
    }

    @Test
    fun wheelOpensAfterTheRewardedVideoAndItsSpinIsCredited() {
        val hub = openOffers().second
        playedAlmostAWindowAgo("fortune_wheel") // a countdown of a few seconds that runs out with the sheet open
        val wheel = hub.openGame<FortuneWheelFragment>(TelneViaType.FORTUNE_WHEEL)
        // The countdown must first be seen running and then seen reaching zero, so it ran out
        // while the sheet was open.
        waitFor("wheel countdown running") { (wheel.viewModel.remainingMillis ?: 0) > 0 }
        waitFor("wheel countdown") { wheel.viewModel.remainingMillis == 0L }
        // Set before the spin so the server's draw is fixed; the assertion on index 3 and value 50
        // below relies on it.
        Games.random = Random(11) // draws the fourth sector, 50
        val spin = wheel.binding!!.fortuneWheel.spinIcon
        waitFor("spin enabled") { spin.isEnabled }
        // checkedPerformClick fails if the spin icon cannot be clicked, unlike a plain
        // performClick.
        shadowOf(spin).checkedPerformClick()
        waitFor("spin result") { wheel.viewModel.sliceValue != null }
        // The balance must equal the drawn slice value exactly.
        assertEquals(wheel.viewModel.sliceValue!!.toLong(), account.balance)
        // The sector modes shown must follow the server's wheelChances, in order.
        assertEquals(Games.wheelChances.map { it.first }, wheel.viewModel.sectorItems.map { it.mode })
        assertEquals(3 to 50, wheel.viewModel.winEvent.value!!.sliceIndex to wheel.viewModel.sliceValue)
        // Eight seconds of main-looper time pass before the result dialog must be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor("congrats gif") { ShadowDialog.getLatestDialog().window!!.decorView.showsGif() }
        // The spin is recorded in lastPlays under the account's token.
        assertTrue(Games.lastPlays.containsKey("${account.token} fortune_wheel"))
    }

    @Test
    fun payingExactlyTheGamesPriceOpensTheGame() {
        // Starts with a balance of 50 and pays with pay_per_play instead of watching the video.
        val hub = openOffers(balance = 50).second
        waitFor("game config") { runCatching { hub.click(TelneViaType.FORT_NAKAMOTO) }.isSuccess && ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.pay_per_play).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Paying opens FortNakamotoFragment as the only child after a single idle, with no
        // polling.
        assertTrue(hub.childFragmentManager.fragments.single() is FortNakamotoFragment)
    }

    @Test
    fun wheelSheetDrawsWithItsCountdown() {
        val hub = openOffers().second
        // A last play 60 seconds ago keeps the countdown running while the sheet is drawn.
        Games.lastPlays["${account.token} fortune_wheel"] = System.currentTimeMillis() / 1000 - 60
        val wheel = hub.openGame<FortuneWheelFragment>(TelneViaType.FORTUNE_WHEEL)
        waitFor("wheel countdown") { (wheel.viewModel.remainingMillis ?: 0) > 0 }
        val sheet = wheel.dialog!!.window!!.decorView
        // Draws the whole sheet into a bitmap of its size; the test passes as long as drawing with
        // the countdown shown does not throw.
        sheet.draw(Canvas(Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun flaggedAccountsSpinAndFortPlayWaitForTheCaptcha() {
        val wheel = openOffers().second.openGame<FortuneWheelFragment>(TelneViaType.FORTUNE_WHEEL)
        // The account is flagged only once the wheel is open; a direct Fort Nakamoto play then
        // returns CAPTCHA_ERROR.
        backend.auth.flagged += account.id
        assertEquals(Status.CAPTCHA_ERROR, kotlinx.coroutines.runBlocking { App.appComponent.smilesApi.get().playFortNakamoto(true) }.status)
        waitFor("wheel countdown") { wheel.viewModel.remainingMillis == 0L }
        // Fixes the server's draw before the spin; the comment gives the drawn value.
        Games.random = Random(7) // draws 0, a loss
        wheel.viewModel.onSpin()
        waitFor("captcha") { ShadowDialog.getLatestDialog() is CaptchaDialog }
        val verify = ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_btn)
        // A positive width shows the captcha dialog has been laid out before its button is
        // clicked.
        assertTrue(verify.width > 0)
        verify.performClick()
        waitFor("spin after the captcha") { wheel.viewModel.sliceValue != null }
        val ok = ShadowDialog.getShownDialogs().filterIsInstance<app.dialog.CaptchaSuccessDialog>().single().binding
        // The success dialog must show exactly two texts.
        assertEquals(2, com.android.smiles.social.texts(ok.root).size)
        // The confirm button's text colour and its background tint for the current state must
        // contrast above 4.5 to 1, the WCAG minimum for normal text.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(ok.confirmButton.currentTextColor, ok.confirmButton.backgroundTintList!!.getColorForState(ok.confirmButton.drawableState, 0)) > 4.5)
        // Even a losing spin goes through after the captcha: the balance equals the drawn slice
        // value.
        assertEquals(wheel.viewModel.sliceValue!!.toLong(), account.balance)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        waitFor("lost gif") { ShadowDialog.getLatestDialog().window!!.decorView.showsGif() }
    }

    @Test
    fun fortNakamotoPlayIsCreditedAndTheNextPlayWaitsTwelveHours() {
        val hub = openOffers().second
        playedAlmostAWindowAgo("fort_nakamoto") // a countdown of a few seconds that runs out with the sheet open
        val fort = hub.openGame<FortNakamotoFragment>(TelneViaType.FORT_NAKAMOTO)
        waitFor("fort countdown running") { (fort.fortNakamotoViewModel.remainingMillis ?: 0) > 0 }
        // Same two-step wait as for the wheel: first running, then zero.
        waitFor("fort countdown") { fort.fortNakamotoViewModel.remainingMillis == 0L }
        DataBindingUtil.findBinding<FortNakamotoBinding>(fort.requireView())!!.coinImage.performClick()
        waitFor("play result") { fort.fortNakamotoViewModel.winAmount != null }
        // The whole win amount must appear in the balance.
        assertEquals(fort.fortNakamotoViewModel.winAmount!!.toLong(), account.balance)
        // Four seconds of main-looper time pass before the result dialog must be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val next = kotlinx.coroutines.runBlocking { App.appComponent.smilesApi.get().checkNextFortNakamoto() }
        // After a play, the server's next-play countdown must exceed 11 hours, that is 39600
        // seconds.
        assertTrue(next.data!!.data!!.remainingTime!! > 11 * 3600)
        val again = kotlinx.coroutines.runBlocking { App.appComponent.smilesApi.get().playFortNakamoto(true) }
        // An immediate second play is refused with status code 400.
        assertEquals(400, again.data?.status?.code)
    }

    @Test
    fun chessPuzzleSolvedOnTheBoardIsRewardedOnce() {
        val hub = openOffers().second
        hub.click(TelneViaType.CHESS_PUZZLE)
        var sheet: ChessPuzzleFragment? = null
        // Keeps the hub's first child fragment once it is a resumed ChessPuzzleFragment.
        waitFor("puzzle sheet") { (hub.childFragmentManager.fragments.firstOrNull() as? ChessPuzzleFragment)?.also { sheet = it }?.isResumed == true }
        val chess = DataBindingUtil.findBinding<ChessBinding>(sheet!!.requireView())!!.chessView
        // A moveIndex of 1 together with selectChessman means the opponent's first move has been
        // played and the board waits for the player.
        waitFor("opponent's first move") { chess.chessboard.moveIndex == 1 && chess.state == ChessViewState.selectChessman }
        // Same exact 800 by 800 layout as in ChessAiTest, 100 pixels per square.
        chess.markersLayout.measure(800 or (1 shl 30), 800 or (1 shl 30)); chess.markersLayout.layout(0, 0, 800, 800)
        fun tap(square: String) {
            val index = Square.SquareParser.parse(square)!!.index()
            // Column is index % 8 and row is index / 8, each mirrored as 7 - n when the board is
            // flipped; the tap lands at the centre of that 100-pixel square.
            val (x, y) = (index % 8).let { if (chess.chessboard.isFlipped()) 7 - it else it } to (index / 8).let { if (chess.chessboard.isFlipped()) 7 - it else it }
            val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * 100 + 50f, y * 100 + 50f, 0)
            chess.markersLayout.dispatchTouchEvent(up)
        }
        // Taps the source square and then the target square.
        tap("d1"); tap("d8")
        // Solving the puzzle must credit 10.
        waitFor("reward") { account.balance == 10L }
        waitFor("reward dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Completes puzzle 1 again through the API with the same moves; the server must answer
        // with no reward, and the balance must stay at 10.
        val again = App.appComponent.apiProvider.get().completeChessPuzzleCall(RequestChessPuzzleComplete(1, "a7a6 d1d8")).blockingFirst()
        assertEquals(false, again.body()!!.data!!.reward)
        assertEquals(10L, account.balance)

        // Without a game sponsor every call counts towards the interstitial, shown from the 10th.
        val counter = { App.appComponent.sessionManager.preferences.getInt("key_free_chess_puzzle_counter", 0) }
        val before = counter()
        repeat(3) { sheet!!.maybeShowInterstitial() }
        // Each of the three calls raises the counter by one.
        assertEquals(before + 3, counter())
    }
}
