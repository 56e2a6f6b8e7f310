/*
 * Drives the chess sheet, where the player plays against the server, through MainActivity with
 * Robolectric, and checks the board, the reward and the ads against the backend's own game
 * records. openChessAi signs in a new account, reaches the sheet through the offers hub and leaves
 * the difficulty dialog open. startGame must follow it, since it clicks that dialog and lays out
 * the board. The play extension turns a UCI move into two taps on that laid-out board, so it works
 * only after startGame has sized the markers layout. The account field set by openChessAi is later
 * used to pick this test's game out of ChessAi.games and to read the balance.
 */
package com.android.smiles.dialog.bottomsheet.chess.ai

import android.os.Looper
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.animation.ChessDifficultyDialog
import app.databinding.ChessBinding
import backend.ChessAi
import backend.ChessPosition
import backend.SmilesBackend
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.chess.ChessView
import com.android.smiles.chess.ChessViewState
import com.android.smiles.chess.ChessmanColor
import com.android.smiles.helpers.Constants
import com.android.smiles.fragment.offers.OffersFragment
import com.android.smiles.fragment.offers.telnevia.TelneViaFragment
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaAdapter
import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaType
import com.facebook.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import com.android.smiles.social.WithBackend
import com.android.smiles.social.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Play chess from the offers hub: a difficulty, a move on the board, the AI's reply drawn; the sheet's ads. */
@RunWith(RobolectricTestRunner::class)
class ChessAiTest : WithBackend() {
    /**
     * Set in openChessAi; its token selects this test's game in ChessAi.games and its balance
     * shows the reward.
     */
    private lateinit var account: SmilesBackend.Account

    /** Signs in, opens the Stack sats tab and taps Play chess; the sheet and its difficulty prompt open. */
    private fun openChessAi(): ChessAiFragment {
        account = backend.newAccount()
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Waits, up to the helper's limit, for the bottom menu to contain this item before any tab
        // is selected.
        waitFor("menu from settings") { tabs.menu.findItem(R.id.valtatroFragment) != null }
        // App reloads the settings each time it comes to the foreground, which happens once per test JVM.
        Constants.settings = kotlinx.coroutines.runBlocking { App.appComponent.smilesApi.get().getSettings() }.data
        tabs.selectedItemId = R.id.offersFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The offers fragment must hold exactly one child, the hub; single() throws if it holds
        // none or several.
        val hub = (activity.currentFragment as OffersFragment).childFragmentManager.fragments.single() as TelneViaFragment
        val list = hub.requireView() as RecyclerView
        // measure(0, 0) passes unspecified specs; laying the list out at 1080 by 4000 gives it
        // room to bind the chess row, so the view holder lookup below finds it.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // indexOfFirst gives -1 when the hub has no CHESS_AI row, and the !! on the next line then
        // fails the test.
        val row = (list.adapter as TelneViaAdapter).viewModels.indexOfFirst { it.type == TelneViaType.CHESS_AI }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        var sheet: ChessAiFragment? = null
        // Polls the hub's first child fragment and keeps it in sheet once it is a resumed
        // ChessAiFragment.
        waitFor("chess sheet") { (hub.childFragmentManager.fragments.firstOrNull() as? ChessAiFragment)?.also { sheet = it }?.isResumed == true }
        waitFor("difficulty prompt") { ShadowDialog.getLatestDialog() is ChessDifficultyDialog }
        return sheet!!
    }

    /** Picks the first difficulty; the game starts and the board takes input. */
    private fun startGame(sheet: ChessAiFragment): ChessView {
        (ShadowDialog.getLatestDialog() as ChessDifficultyDialog).binding.primaryButton.performClick()
        // findBinding looks the binding up from the sheet's root view; the !! fails if the sheet
        // has none.
        val chess = DataBindingUtil.findBinding<ChessBinding>(sheet.requireView())!!.chessView
        // The game counts as started once the view is in selectChessman.
        waitFor("new game") { chess.state == ChessViewState.selectChessman }
        // 1 shl 30 is MeasureSpec.EXACTLY, so the markers layout is forced to 800 by 800 pixels,
        // 100 per square, which is the grid the play extension taps on.
        chess.markersLayout.measure(800 or (1 shl 30), 800 or (1 shl 30)); chess.markersLayout.layout(0, 0, 800, 800)
        return chess
    }

    /** Taps the move's two squares on the board (UCI, e.g. "e2e4"). */
    private fun ChessView.play(move: String) = listOf(move.substring(0, 2), move.substring(2, 4)).forEach { square ->
        val index = ChessPosition.square(square)
        val flip = chessboard.isFlipped()
        // Column is index % 8 and row is index / 8, both mirrored when the board is flipped. An
        // unflipped index of 52 gives column 4, row 6, tapped at (450, 650); flipped, it becomes
        // column 3, row 1 at (350, 150).
        val (x, y) = (if (flip) 7 - index % 8 else index % 8) to (if (flip) 7 - index / 8 else index / 8)
        // Only an ACTION_UP is dispatched, with no preceding down event, at the centre of the
        // 100-pixel cell.
        markersLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * 100 + 50f, y * 100 + 50f, 0))
    }

    @Test
    fun aMoveOnTheBoardIsAnsweredByTheAiAndItsReplyIsDrawn() {
        val sheet = openChessAi()
        val chess = startGame(sheet)
        // single() fails if the account has no game or more than one.
        val game = ChessAi.games.values.single { it.token == account.token }
        // The first difficulty button must start a game of strength 0.
        assertEquals(0, game.strength)
        val fenBefore = game.fen
        // Plays whatever move comes first in the board's move list rather than a fixed move.
        chess.play(chess.chessboard.moveNotation!!.first())
        // Both conditions must hold: the server's position has changed, and the board is back in
        // selectChessman after handling the reply.
        waitFor("AI reply") { game.fen != fenBefore && chess.state == ChessViewState.selectChessman }

        // The board shows the server's position after the player's move and the AI's reply.
        val drawn = CharArray(64) { '.' }
        chess.chessboard.chessmen.forEach {
            // Builds a 64-character string with '.' for empty squares, upper case for white pieces
            // and lower case for black, indexed by each chessman's square, so it can be compared
            // with the ChessPosition board string.
            drawn[it.square] = if (it.color == ChessmanColor.white) it.type.symbol.uppercase()[0] else it.type.symbol[0]
        }
        assertEquals(String(ChessPosition(game.fen).board), String(drawn))
        // The board's move list must equal the legal moves computed from the server's position, in
        // the same order.
        assertEquals(ChessPosition(game.fen).legalMoves(), chess.chessboard.moveNotation)
        // Unsponsored, the sheet carries the banner.
        assertEquals(1, (0 until sheet.getAdContainer()!!.childCount).count { sheet.getAdContainer()!!.getChildAt(it) is AdView })
    }

    @Test
    fun checkmatingTheAiEndsTheGameWithTheRewardDialog() {
        // Replaces the start position for each player colour for this test only; the finally block
        // writes START_FEN back under every key, so later tests start normally.
        ChessAi.startFens["w"] = "6k1/5ppp/8/8/8/8/5PPP/3R2K1 w - - 0 1"
        ChessAi.startFens["b"] = "3r2k1/5ppp/8/8/8/8/5PPP/6K1 b - - 0 1"
        try {
            val chess = startGame(openChessAi())
            val game = ChessAi.games.values.single { it.token == account.token }
            // The move depends on the colour the server assigned: d1d8 when the player has white,
            // d8d1 when black, matching the rook in each position set above.
            chess.play(if (game.playerWhite) "d1d8" else "d8d1")
            // The difficulty dialog stays the latest one until something else is shown, so any
            // other showing dialog is taken as the reward dialog.
            waitFor("reward dialog") { ShadowDialog.getLatestDialog() !is ChessDifficultyDialog && ShadowDialog.getLatestDialog()?.isShowing == true }
            // After the mate, the balance must equal exactly one REWARD_PER_LEVEL.
            assertEquals(ChessAi.REWARD_PER_LEVEL.toLong(), account.balance)
            assertEquals(ChessViewState.finished, chess.state)
        } finally {
            ChessAi.startFens.keys.forEach { ChessAi.startFens[it] = ChessAi.START_FEN }
        }
    }

    @Test
    fun aGameSponsorTurnsTheSheetsAdsOff() {
        // The sponsor image setting is served for this test only and removed in finally, so other
        // tests keep the unsponsored sheet.
        backend.settings["ingame_sponsor_image_url"] = backend.url + "sponsor.png"
        try {
            val sheet = openChessAi()
            // With a sponsor, the ad container must hold no AdView at all, compared with exactly
            // one in the first test.
            assertEquals(0, (0 until sheet.getAdContainer()!!.childCount).count { sheet.getAdContainer()!!.getChildAt(it) is AdView })
            val counter = { App.appComponent.sessionManager.preferences.getInt("key_free_chess_puzzle_counter", 0) }
            val before = counter()
            // Without a sponsor, ten calls would reach the interstitial, which the puzzle test
            // shows from the 10th; here the counter must not move at all.
            repeat(10) { sheet.maybeShowInterstitial() }
            assertEquals(before, counter())
        } finally {
            backend.settings.remove("ingame_sponsor_image_url")
        }
    }
}
