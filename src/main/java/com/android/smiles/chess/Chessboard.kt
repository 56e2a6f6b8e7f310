/*
 * Holds the pieces of a chess position and plays moves on screen by moving each piece's image
 * within a ConstraintLayout. Squares are indices 0–63, read as row = index / 8 and column = index
 * % 8. moveOpponent takes a given move, or else the next one from moves, and works out a castling
 * rook or an en passant pawn. It animates the mover through animateMove. When the delay ends, it
 * updates chessmen and any rook or captured pawn, then calls onComplete. Every path through
 * moveOpponent calls onComplete exactly once.
 */
package com.android.smiles.chess

import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import kotlin.math.abs
import kotlin.math.max

class Chessboard {
    /**
     * The standard chess starting position in FEN notation.
     */
    val startFen: String = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1"
    val chessmen: ArrayList<Chessman> = arrayListOf()
    val moves: ArrayList<ChessMove> = arrayListOf()
    var gameType: ChessGameType = ChessGameType.puzzle
    var moveCursor: Int = 0
    var moveNotation: List<String>? = null
    var moveHistory: List<List<String>>? = null
    var turnColor: ChessmanColor = ChessmanColor.white
    val captured: ArrayList<Chessman> = arrayListOf()
    val availableSteps: ArrayList<Square> = arrayListOf()
    var lastMoveText: String = ""
    /**
     * When this is null, or a piece has no image, nothing is animated, but animateMove still waits
     * and calls back.
     */
    var boardLayout: ConstraintLayout? = null
    /**
     * Index in moves of the next replayed move. moveOpponent advances it whenever it finds a piece
     * to move, even when an explicit move was passed.
     */
    var moveIndex: Int = 0
    /**
     * Extra square touched by the current move: the rook's start for castling, or the passed pawn
     * for en passant. secondaryTo is set only for the rook's destination.
     */
    var secondaryFrom: Square? = null
    var secondaryTo: Square? = null

    fun isFlipped(): Boolean =
        turnColor == ChessmanColor.black

    /**
     * The duration is 100 ms per square along the longer axis, minimum one square. For example, a
     * piece from 1 to 18 crosses 2 rows and 1 column, giving 200 ms. The callback is posted on the
     * main looper with the same delay.
     */
    fun animateMove(chessman: Chessman, targetIndex: Int, onComplete: () -> Unit) {
        val targetColumn: Int = targetIndex % 8
        val targetRow: Int = targetIndex / 8
        val deltaRow: Int = abs(chessman.square / 8 - targetRow)
        val deltaCol: Int = abs(chessman.square % 8 - targetColumn)
        val maximum: Int = max(max(deltaRow, deltaCol), 1)
        val transition: AutoTransition = AutoTransition()
        transition.setDuration((100 * maximum).toLong())
        boardLayout?.let { layout: ConstraintLayout ->
            TransitionManager.beginDelayedTransition(layout, transition)

            val flipped: Boolean = isFlipped()
            // Offsets are whole squares of width / 8 from the layout's left and top. When flipped,
            // both axes mirror, so index 0 lands at column 7, row 7.
            val squareSize: Int = layout.width / 8
            chessman.image?.let {
                val imageID: Int = it.id
                it.bringToFront()
                val constraints: ConstraintSet = ConstraintSet().apply {
                    // Starts from the layout's current constraints, so only this image's left and
                    // top links change.
                    clone(layout)
                    val column: Int = (if (flipped) {
                        7 - targetColumn
                    } else {
                        targetColumn
                    }) * squareSize
                    val row: Int = (if (flipped) {
                        7 - targetRow
                    } else {
                        targetRow
                    }) * squareSize
                    connect(imageID, ConstraintSet.LEFT, layout.id, ConstraintSet.LEFT, column)
                    connect(imageID, ConstraintSet.TOP, layout.id, ConstraintSet.TOP, row)
                }
                constraints.applyTo(layout)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            onComplete()
        }, (100 * maximum).toLong())
    }

    /**
     * Matches by equality. A chessman not on the board is ignored; otherwise its image is removed
     * from the layout as well.
     */
    fun removeChessman(chessman: Chessman) {
        val index: Int = chessmen.indexOf(chessman)
        if (index >= 0) {
            chessman.image?.let { boardLayout?.removeView(it) }
            chessmen.removeAt(index)
        }
    }

    fun findChessmanAt(index: Int): Chessman? =
        chessmen.firstOrNull { it.square == index}

    fun moveOpponent(move: ChessMove?, onComplete: () -> Unit) {
        var forced: ChessMove? = move
        // An explicit move takes precedence over replaying moves.
        if (forced == null && moveIndex < moves.size) {
            forced = moves[moveIndex]
        }
        // With no move, or no piece on its from-square, the callback runs at once and moveIndex
        // stays unchanged.
        val totalMove: ChessMove = forced
            ?: return onComplete()

        val chessman: Chessman = chessmen.firstOrNull {
            it.square == totalMove.from.index()
        } ?: return onComplete()
        // Looked up now, before the mover's square is updated in the completion.
        val remoteChessman: Chessman? = findChessmanAt(totalMove.to.index())

        // Cleared so that a previous castling or en passant does not carry into this move.
        secondaryFrom = null
        secondaryTo = null
        when (chessman.type) {
            ChessmanType.king -> {
                val targetColumn: Int = totalMove.to.index() % 8
                val targetRow: Int = totalMove.to.index() / 8
                val deltaColumn: Int = abs(chessman.square % 8 - targetColumn)
                // Castling: the rook moves next to the king.
                if (deltaColumn == 2) {
                    // The rook comes from column 0 when the target column is below 4, otherwise
                    // from column 7. For example, king 4 to 6 on row 0 picks index 7, with target
                    // built from column 5 and the king's row.
                    findChessmanAt(if (targetColumn < 4) {
                        targetRow * 8 + 0
                    } else {
                        targetRow * 8 +  7
                    })?.let {
                        secondaryFrom = Square(it.square)
                        secondaryTo = Square(if (targetColumn < 4) {
                            targetColumn +  1
                        } else {
                            targetColumn - 1
                        }, chessman.square / 8)
                    }
                }
            }

            ChessmanType.pawn -> {
                val targetColumn: Int = totalMove.to.index() % 8
                val targetRow: Int = totalMove.to.index() / 8
                val deltaColumn: Int = abs(chessman.square % 8 - targetColumn)
                val deltaRow: Int = abs(chessman.square / 8 - targetRow)
                // En passant: diagonal move onto an empty square captures the pawn beside.
                if (deltaColumn == 1 && deltaRow == 1 && findChessmanAt(targetRow * 8 + targetColumn) == null) {
                    // The passed pawn sits on row 3 when the target row is below 4, otherwise on
                    // row 4. For example, a capture onto 20 (row 2, column 4) checks index 28.
                    val posY: Int = if (targetRow < 4) {
                        3
                    } else {
                        4
                    }
                    findChessmanAt(posY * 8 + targetColumn)?.let {
                        if (it.type == ChessmanType.pawn) {
                            secondaryFrom = Square(it.square)
                        }
                    }
                }
            }

            else -> Unit
        }

        animateMove(chessman, totalMove.to.index()) {
            // A same-color piece on the target is left in place.
            if (remoteChessman != null && remoteChessman.color != chessman.color) {
                removeChessman(remoteChessman)
            }
            chessman.square = totalMove.to.index()
            totalMove.promotion?.let {
                chessman.type = it
            }

            // Castling: onComplete waits for the rook's own animation, and the return skips the
            // branches below.
            secondaryFrom?.let {from: Square ->
                secondaryTo?.let {to: Square ->
                    findChessmanAt(from.index())?.let { pass: Chessman ->
                        if (pass.type == ChessmanType.rook) {
                            animateMove(pass, to.index()) {
                                pass.square = to.index()
                                onComplete()
                            }
                            return@animateMove
                        }
                    }
                }
            }
            // En passant: the passed pawn is removed. If secondaryFrom holds neither case, control
            // falls through to onComplete.
            secondaryFrom?.let {pass: Square ->
                findChessmanAt(pass.index())?.let {remove: Chessman ->
                    if (remove.type == ChessmanType.pawn) {
                        removeChessman(remove)
                        onComplete()
                        return@animateMove
                    }
                }
            }
            onComplete()
        }

        // Runs right after the animation starts, before any completion.
        ++moveIndex
    }
}
