/*
 * Places chessmen on an empty Chessboard, plays one opponent move parsed from UCI text, and checks
 * where the pieces end up, covering castling, en passant and a promotion that captures. play
 * advances the main looper two seconds so that the delayed completion runs, and it returns whether
 * the completion callback fired. The plain Application in the Config keeps the app's own startup
 * out of these tests.
 */
package com.android.smiles.chess

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opponent moves played through Chessboard.moveOpponent, which finishes them after the animation delay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChessboardTest {
    private val board = Chessboard()

    /**
     * Parses the algebraic square name into its index; !! throws on a bad name.
     */
    private fun place(type: ChessmanType, color: ChessmanColor, square: String) =
        Chessman(type, color).also {
            it.square = Square.SquareParser.parse(square)!!.index()
            board.chessmen.add(it)
        }

    private fun play(uci: String): Boolean {
        var done = false
        board.moveOpponent(ChessMove.MoveParser.parse(uci)) { done = true }
        // Two seconds of looper time covers the animation delay before the move finishes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        return done
    }

    @Test
    fun kingTwoFilesCastlesWithTheCornerRook() {
        val king = place(ChessmanType.king, ChessmanColor.white, "e1")
        val rook = place(ChessmanType.rook, ChessmanColor.white, "h1")
        // A king moving two files, from e1 to g1, also moves the h1 rook to f1, and the move
        // counter becomes 1.
        assertEquals(true, play("e1g1"))
        assertEquals("g1", king.squareName())
        assertEquals("f1", rook.squareName())
        assertEquals(1, board.moveIndex)
    }

    @Test
    fun pawnDiagonalOntoEmptySquareTakesEnPassant() {
        val pawn = place(ChessmanType.pawn, ChessmanColor.white, "e5")
        place(ChessmanType.pawn, ChessmanColor.black, "d5")
        // A pawn moving diagonally onto the empty d6 removes the black pawn from d5, leaving one
        // chessman.
        assertEquals(true, play("e5d6"))
        assertEquals("d6", pawn.squareName())
        assertNull(board.findChessmanAt(Square.SquareParser.parse("d5")!!.index()))
        assertEquals(1, board.chessmen.size)
    }

    @Test
    fun promotingCaptureRemovesTheTakenPiece() {
        val pawn = place(ChessmanType.pawn, ChessmanColor.black, "b2")
        place(ChessmanType.rook, ChessmanColor.white, "a1")
        // The trailing q promotes the pawn to a queen, and the captured a1 rook is removed, so
        // only the pawn remains.
        assertEquals(true, play("b2a1q"))
        assertEquals(ChessmanType.queen, pawn.type)
        assertEquals(listOf(pawn), board.chessmen)
    }
}
