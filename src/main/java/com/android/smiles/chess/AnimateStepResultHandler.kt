/*
 * Applies the outcome of a judged player move to the board, and is itself used as a function of
 * ChessboardMoveResult. A correct result moves the piece and hands the move to
 * ChessView.completeMove. Rook and pawn action results first move or remove a second piece. A
 * new-type result opens the piece choice panel and leaves completion to ChessView.onSelectNewType.
 * A fail result flashes the target square and animates the piece back.
 */
package com.android.smiles.chess

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import com.smilesbitcoin.smiles.R
import app.ui.clicks.ChessboardMoveResult

class AnimateStepResultHandler(
  private val chessman: Chessman,
  private val index: Int,
  private val chessView: ChessView,
  private val gameType: ChessGameType
) :
  (ChessboardMoveResult) -> Unit {
  override fun invoke(result: ChessboardMoveResult) {
    if (result.type == ChessboardMoveType.correct) {
      // The piece is placed on index only for accepted results; the fail branch below leaves
      // chessman.square unchanged so it can animate back to it.
      chessman.square = index
      chessView.completeMove(result.move)
    } else if (result.type == ChessboardMoveType.actionRook) {
      chessman.square = index
      // The second piece moves from secondaryFrom to secondaryTo, and completeMove runs only in
      // the animation callback, so if either square or the piece is missing the move is never
      // completed.
      val from = chessView.chessboard.secondaryFrom
      if (from != null) {
        val to = chessView.chessboard.secondaryTo
        if (to != null) {
          val day = chessView.chessboard.findChessmanAt(from.index())
          if (day != null) {
            chessView.chessboard.animateMove(
              day,
              to.index()
            ) {
              day.square = to.index()
              chessView.completeMove(result.move)
            }
          }
        }
      }
    } else if (result.type == ChessboardMoveType.actionPawn) {
      chessman.square = index
      val from = chessView.chessboard.secondaryFrom
      // The piece at secondaryFrom is removed without animation; as in the rook case, completeMove
      // is skipped when no piece is found there.
      val day = if (from != null) chessView.chessboard.findChessmanAt(from.index()) else null
      if (day != null) {
        chessView.chessboard.removeChessman(day)
        chessView.completeMove(result.move)
      }
    } else if (result.type == ChessboardMoveType.actionNewType) {
      chessView.state = ChessViewState.selectNewType
      val move = result.move
      // In a puzzle the only accepted choice is move.promotion, or queen when the move carries
      // none.
      val promotion = move.promotion ?: ChessmanType.queen
      val targetIndex = index
      val expectedType = promotion
      chessView.onSelectNewType = { type ->
        chessView.newTypeLayout.visibility = View.INVISIBLE
        chessman.changeType(type)
        val currentGameType = gameType
        val puzzle = ChessGameType.puzzle
        var accepted = true
        if (type != expectedType && currentGameType == puzzle) {
          accepted = false
        }
        if (accepted) {
          // A piece of the other colour already on the target square is captured by removing it
          // before the promoted piece takes the square.
          val day = chessView.chessboard.findChessmanAt(move.to.index())
          if (day != null) {
            if (chessman.color != day.color) {
              chessView.chessboard.removeChessman(day)
            }
          }
          chessman.square = targetIndex
          // Only outside puzzles is the chosen type written into the move; in a puzzle it already
          // equals expectedType.
          if (puzzle != currentGameType) {
            move.promotion = type
            chessView.completeMove(move)
          } else {
            chessView.completeMove(move)
          }
        } else {
          chessView.showFailAnimation(
            targetIndex
          ) {
            // chessman.square was never updated on this path, so animating to it returns the piece
            // to its starting square, and moveIndex is stepped back to undo the attempt.
            chessman.changeType(ChessmanType.pawn)
            chessView.chessboard.moveIndex--
            chessView.chessboard.animateMove(
              chessman,
              chessman.square
            ) {
              chessView.selectedChessman = null
              chessView.state = ChessViewState.selectChessman
            }
          }
        }
      }
      // Button images follow turnColor, so the choices show pieces of the side to move.
      val isWhite = chessView.chessboard.turnColor == ChessmanColor.white
      chessView.queenButton.setImageResource(if (isWhite) R.drawable.queen_w else R.drawable.queen_b)
      chessView.knightButton.setImageResource(if (isWhite) R.drawable.knight_w else R.drawable.knight_b)
      chessView.rookButton.setImageResource(if (isWhite) R.drawable.rook_w else R.drawable.rook_b)
      chessView.bishopButton.setImageResource(if (isWhite) R.drawable.bishop_w else R.drawable.bishop_b)
      val newSet = ConstraintSet()
      val parentLayout = chessView.newTypeLayout
      val parentLayoutId = chessView.newTypeLayout.id
      newSet.clone(parentLayout)
      // Shift the piece choice list over the promotion column
      val offset =
        (if (chessView.chessboard.isFlipped()) 7 - move.to.file else move.to.file) * (chessView.markersLayout.width / 8)
      // Side constant 6 is ConstraintSet.START, so the list's start edge is pinned offset pixels
      // from the parent's start edge.
      newSet.connect(chessView.newTypeListLayout.id, 6, parentLayoutId, 6, offset)
      newSet.applyTo(parentLayout)
      parentLayout.setVisibility(View.VISIBLE)
      val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
      alphaAnimation.interpolator = LinearInterpolator()
      alphaAnimation.duration = 200
      parentLayout.startAnimation(alphaAnimation)
    } else if (result.type == ChessboardMoveType.fail) {
      chessView.showFailAnimation(
        index
      ) {
        // As with a rejected promotion, the move index is rewound and the unchanged
        // chessman.square sends the piece back before selection restarts.
        chessView.chessboard.moveIndex--
        chessView.chessboard.animateMove(
          chessman,
          chessman.square
        ) {
          chessView.selectedChessman = null
          chessView.state = ChessViewState.selectChessman
        }
      }
    }
  }
}
