/*
 * Chess custom view built from three stacked layers inflated from view_chess: cellsLayout for
 * square highlights, figuresLayout for pieces and markersLayout for move markers and touch input,
 * plus a promotion choice panel. In puzzles, completeMove advances through chessboard.moves and
 * calls onComplete when they run out. In AI games, startGameAi builds the position from a FEN,
 * completeMove reports player moves through ChessEventsListener and applyAiMove animates the
 * reply. The state field moves between selectChessman, finished and selectNewType as moves are
 * made and answered. Cell size is markersLayout width / 8, so the view must be laid out before
 * markers are added.
 */
package com.android.smiles.chess

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.android.smiles.model.response.chess.ChessAiGameResponse
import com.smilesbitcoin.smiles.R
import logging.ErrorLogger
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ButtonStyler
import app.ui.clicks.ChessPromotionClickListener
import app.ui.clicks.DialogClickListener
import java.util.Locale

/**
 * Chess custom view
 */
@SuppressLint("ClickableViewAccessibility")
class ChessView : ConstraintLayout {

  var chessEventsListener: ChessEventsListener? = null
  var chessboard: Chessboard = Chessboard()
  var state = ChessViewState.initializing
  var gameType = ChessGameType.puzzle
  var figureId = 0
  var moveHistory = ""
  var puzzleId = 0
  /**
   * Called with puzzleId and moveHistory once the last puzzle move has been played.
   */
  var onComplete: (Int, String) -> Unit = { _, _ -> }
  /**
   * Replaced by AnimateStepResultHandler while a promotion is pending; onTypeSelected forwards to
   * whatever is set here.
   */
  var onSelectNewType: (ChessmanType) -> Unit = {}
  val cellsLayout: ConstraintLayout
  val figuresLayout: ConstraintLayout
  val markersLayout: ConstraintLayout
  val newTypeLayout: ConstraintLayout
  val newTypeListLayout: ConstraintLayout
  val queenButton: ImageButton
  val knightButton: ImageButton
  val rookButton: ImageButton
  val bishopButton: ImageButton
  var selectedChessman: Chessman? = null
    set(value) {
      field = value
      try {
        markersLayout.removeAllViewsInLayout()
      } catch (e: Exception) {
      }
      clearHighlights()
      if (value != null) {
        val marker = addMarker(Square(value.square), cellsLayout, markersLayout.width / 8)
        marker.background = ContextCompat.getDrawable(context, R.drawable.chess_cell_shape)
        marker.alpha = 0.4f
        chessboard.availableSteps.clear()
        val steps = chessboard.availableSteps
        val gameType = chessboard.gameType
        if (gameType == ChessGameType.puzzle) {
          val moveHistory = chessboard.moveHistory
          // Puzzle steps come from the moveHistory entry at moveCursor; AI steps come from the
          // current legal move list.
          if (moveHistory != null && chessboard.moveCursor < moveHistory.size) {
            val square = value.squareName()
            for (step in moveHistory[chessboard.moveCursor]) {
              // An entry whose first two characters equal the piece's square name yields its
              // target from characters 2 to 4; for example "e2e4" with e2 selected adds e4.
              // Entries of 3 characters or fewer, and targets that do not parse, are skipped.
              if (step.length > 3 && step.substring(0, 2) == square) {
                Square.SquareParser.parse(step.substring(2, 4))?.let { steps.add(it) }
              }
            }
          }
        } else if (gameType == ChessGameType.gameAI) {
          val moveNotation = chessboard.moveNotation
          if (moveNotation != null) {
            val square = value.squareName()
            for (step in moveNotation) {
              if (step.length > 3 && step.substring(0, 2) == square) {
                Square.SquareParser.parse(step.substring(2, 4))?.let { steps.add(it) }
              }
            }
          }
        }
        ErrorLogger.log("availableSteps ${steps.size}")
        try {
          // This clears only markersLayout; the selected-square marker sits on cellsLayout and
          // stays.
          markersLayout.removeAllViewsInLayout()
        } catch (e: Exception) {
        }
        val width: Int = markersLayout.getWidth() / 8
        // Step markers are a quarter cell wide and centred by addMarker, for example 25 px in a
        // 100 px cell.
        val stepMarkerSize = width / 4
        for (next in chessboard.availableSteps) {
          val stepMarker = addMarker(next, markersLayout, stepMarkerSize)
          stepMarker.background = ContextCompat.getDrawable(
            context,
            R.drawable.chess_cell_shape
          )
          stepMarker.alpha = 0.4f
        }
      }
    }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    val inflate = LayoutInflater.from(context).inflate(R.layout.view_chess, this, true)
    this.cellsLayout = inflate.findViewById(R.id.layout_cells)
    this.figuresLayout = inflate.findViewById(R.id.layout_figures)
    this.markersLayout = inflate.findViewById(R.id.layout_markers)
    // Touches on the top markers layer drive piece selection.
    this.markersLayout.setOnTouchListener(ChessTouchListener(this, 0))
    this.newTypeLayout = inflate.findViewById(R.id.layout_new_type)
    this.newTypeListLayout = inflate.findViewById(R.id.layout_new_type_list)
    this.queenButton = inflate.findViewById(R.id.type_queen)
    this.queenButton.let { ButtonStyler.style(it) }
    this.queenButton.setOnClickListener(ChessPromotionClickListener(this, 0))
    this.knightButton = inflate.findViewById(R.id.type_knight)
    this.knightButton.let { ButtonStyler.style(it) }
    this.knightButton.setOnClickListener(
      DialogClickListener(this, 0)
    )
    this.rookButton = inflate.findViewById(R.id.type_rook)
    this.rookButton.let { ButtonStyler.style(it) }
    this.rookButton.setOnClickListener(ActionClickListener(this, 0))
    this.bishopButton = inflate.findViewById(R.id.type_bishop)
    this.bishopButton.let { ButtonStyler.style(it) }
    this.bishopButton.setOnClickListener(
      ChessPromotionClickListener(
        this,
        1
      )
    )
  }

  /**
   * Flashes a marker over square index, then removes it and runs fail. With 6 repeats and repeat
   * mode 2 (Animation.REVERSE) it fades in and out over seven 200 ms runs, about 1.4 s, before the
   * callback fires.
   */
  fun showFailAnimation(index: Int, fail: () -> Unit) {
    val addMarker = addMarker(Square(index), cellsLayout, markersLayout.width / 8)
    addMarker.background = ContextCompat.getDrawable(context, R.drawable.chess_fail_shape)
    addMarker.alpha = 0.5f
    val alphaAnimation = AlphaAnimation(0.0f, 0.5f)
    alphaAnimation.interpolator = LinearInterpolator()
    alphaAnimation.duration = 200
    alphaAnimation.repeatCount = 6
    alphaAnimation.repeatMode = 2
    alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {}

      override fun onAnimationEnd(a: Animation?) {
        cellsLayout.removeView(addMarker)
        fail()
      }

      override fun onAnimationRepeat(animation: Animation?) {}
    })
    addMarker.startAnimation(alphaAnimation)
  }

  // Adds a square marker of the given size, centred in the cell of the given square
  fun addMarker(square: Square, parentLayout: ConstraintLayout, width: Int): View {
    val view = View(context)
    val cellSize: Int = markersLayout.getWidth() / 8
    // Example: a 100 px cell and width 25 give an inset of (100 - 25) / 2 = 37, so the marker sits
    // 37 px right of and below the cell corner.
    val inset = (cellSize - width) / 2
    view.layoutParams = ConstraintLayout.LayoutParams(width, width)
    view.id = View.generateViewId()
    parentLayout.addView(view)
    val newSet = ConstraintSet()
    newSet.clone(parentLayout)
    val column = if (chessboard.isFlipped()) 7 - square.file else square.file
    // Constants 1 and 3 are ConstraintSet.LEFT and TOP; on a flipped board both file and rank are
    // mirrored as 7 - n.
    newSet.connect(view.id, 1, parentLayout.id, 1, column * cellSize + inset)
    newSet.connect(
      view.id,
      3,
      parentLayout.id,
      3,
      ((if (chessboard.isFlipped()) 7 - square.rank else square.rank) * cellSize) + inset
    )
    newSet.applyTo(parentLayout)
    return view
  }

  fun startGameAi(chessAiGameResponse: ChessAiGameResponse) {
    // gameType is set before the null checks, so a response without data, FEN or legal moves still
    // switches the mode but leaves the board untouched.
    gameType = ChessGameType.gameAI
    val chessAiData = chessAiGameResponse.chessAiData ?: return
    val fen: String = chessAiData.fenAfterMove ?: return
    val moveNotation: List<String> = chessAiData.legalMoves ?: return
    val uci = chessAiData.uci ?: ""
    val board = chessboard
    board.boardLayout = figuresLayout
    board.gameType = gameType
    val figures = board.chessmen
    figures.clear()
    board.turnColor = ChessmanColor.white
    board.moveNotation = moveNotation
    board.lastMoveText = fen
    board.moveCursor = 0
    val split = fen.split(" ")
    // The second FEN field gives the side to move; "b" makes black the turn colour, and anything
    // else keeps white.
    if (split.size > 1 && split[1].lowercase(Locale.ROOT) == "b") {
      board.turnColor = ChessmanColor.black
    }
    val boardFen =
      if (uci.isEmpty()) board.lastMoveText else board.startFen
    val fields = boardFen.split(" ")
    if (fields.isNotEmpty()) {
      // Place the pieces from the piece placement field of the FEN
      var position = 0
      for (row in fields[0].split("/")) {
        for (ch in row.toCharArray()) {
          val intOrNull = try {
            ch.toString().toInt()
          } catch (e: Exception) {
            null
          }
          // A digit skips that many empty squares, and a letter places a piece and advances by
          // one, so position runs in FEN order from 0; for example "r6k" puts pieces at 0 and 7.
          // Letters the parser rejects do not advance position.
          if ((intOrNull ?: 0) > 0) {
            position += if (intOrNull != null) intOrNull else 0
          } else {
            Chessman.PieceParser.parse(ch.toString())?.also {
              it.square = position
              figures.add(it)
              position++
            }
          }
        }
      }
    }
    try {
      figuresLayout.removeAllViewsInLayout()
    } catch (ignored: Exception) {
    }
    for (figure in figures) {
      figure.addToLayout(context, figuresLayout, board.isFlipped())
    }
    try {
      markersLayout.removeAllViewsInLayout()
    } catch (ignored: Exception) {
    }
    clearHighlights()
    val move = ChessMove.MoveParser.parse(uci)
    if (move != null) {
      showMoveHighlights(move)
      // State returns to selectChessman only after the opponent animation finishes.
      chessboard.moveOpponent(move) { state = ChessViewState.selectChessman }
      return
    }
    state = ChessViewState.selectChessman
  }

  fun completeMove(move: ChessMove) {
    try {
      markersLayout.removeAllViewsInLayout()
    } catch (e: Exception) {
    }
    clearHighlights()
    clearHighlights()
    // Finished holds until the puzzle reply or AI flow sets selectChessman again.
    state = ChessViewState.finished
    val gameType = gameType
    if (gameType == ChessGameType.puzzle) {
      // moveIndex reaching moves.size means the player's move was the last one, so the puzzle is
      // reported done and no reply is played.
      if (chessboard.moveIndex >= chessboard.moves.size) {
        onComplete(puzzleId, moveHistory)
        return
      } else {
        // Otherwise the cursor moves to the next moveHistory entry, the move at moveIndex is
        // highlighted and moveOpponent is started.
        chessboard.moveCursor++
        showMoveHighlights(
          if (chessboard.moveIndex < chessboard.moves.size) chessboard.moves[chessboard.moveIndex] else null
        )
        chessboard.moveOpponent(null) {
          state = ChessViewState.selectChessman
        }
      }
    } else if (gameType == ChessGameType.gameAI) {
      // No reply is played here; state stays finished until handleAiResponse sets it after
      // applyAiMove.
      chessEventsListener?.onPlayerMove(chessboard, move)
    }
  }

  fun applyAiMove(aiGameResponse: ChessAiGameResponse) {
    val aiGameData = aiGameResponse.chessAiData
    if (aiGameData != null) {
      // Legal moves and FEN are refreshed before the reply is animated, so the next selection uses
      // the new list.
      chessboard.moveNotation = aiGameData.legalMoves

      val fenAfterMove = aiGameData.fenAfterMove
      if (fenAfterMove != null) {
        chessboard.lastMoveText = fenAfterMove
      }

      try {
        markersLayout.removeAllViewsInLayout()
      } catch (e: Exception) {
      }
      clearHighlights()

      val textMove = aiGameData.uci
      // A missing or unparsable uci skips the animation and goes straight to handleAiResponse.
      val move = ChessMove.MoveParser.parse(if (textMove != null) textMove else "")
      if (move != null) {
        showMoveHighlights(move)
        chessboard.moveOpponent(move) {
          handleAiResponse(aiGameResponse)
        }
      } else {
        handleAiResponse(aiGameResponse)
      }
    }
  }

  fun handleAiResponse(aiGameResponse: ChessAiGameResponse) {
    // A game-over response goes to the listener and leaves state unchanged; otherwise the player
    // may select again.
    if (aiGameResponse.chessAiData?.miscData?.isGameOver == true) {
      chessEventsListener?.onAiResponse(aiGameResponse)
    } else {
      state = ChessViewState.selectChessman
    }
  }

  fun showMoveHighlights(move: ChessMove?) {
    clearHighlights()
    if (move != null) {
      for (square in listOf(move.from, move.to)) {
        // Both squares of the move get a full-cell marker coloured -256 at 0.4 alpha.
        val addMarker = addMarker(square, cellsLayout, markersLayout.width / 8)
        addMarker.setBackgroundColor(-256)
        addMarker.alpha = 0.4f
      }
    }
  }

  fun onTypeSelected(type: ChessmanType) = onSelectNewType(type)

  fun clearHighlights() {
    try {
      cellsLayout.removeAllViewsInLayout()
    } catch (e: Exception) {
    }
  }

  companion object {
    @JvmStatic
    fun startOrResumePuzzle(chessView: ChessView) {
      // With an even number of moves, the move at moveIndex is highlighted and moveOpponent plays
      // before the player selects; with an odd number the player selects at once.
      if (chessView.chessboard.moves.size % 2 == 0) {
        chessView.showMoveHighlights(
          if (chessView.chessboard.moveIndex < chessView.chessboard.moves.size) chessView.chessboard.moves[chessView.chessboard.moveIndex] else null
        )
        chessView.chessboard.moveOpponent(null) {
          chessView.state = ChessViewState.selectChessman
        }
      } else {
        chessView.state = ChessViewState.selectChessman
      }
    }
  }

  interface ChessEventsListener {
    fun onPlayerMove(chessboard: Chessboard, move: ChessMove)
    fun onAiResponse(chessAiGameResponse: ChessAiGameResponse)
  }
}
