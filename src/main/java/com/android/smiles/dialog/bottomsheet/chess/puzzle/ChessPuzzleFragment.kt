/*
 * Loads a chess puzzle from the API, turns its FEN string and move list into pieces and moves on
 * the board inside the bound ChessView, then starts the puzzle on the main looper. When ChessView
 * reports completion, the solution is sent to the API; a 200 reply shows a reward dialog and posts
 * a SpinResultEvent. onCreate must run before onViewCreated, because it sets api and appHelper,
 * which loadPuzzle and the completion callback use. The binding is shared by all callbacks and is
 * nulled in onDestroyView, so every late callback reaches the view only through safe calls.
 */
package com.android.smiles.dialog.bottomsheet.chess.puzzle

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads.AdBaseFragment
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import app.api.ApiResponseUtils
import app.api2.SmilesApi2
import app.databinding.ChessBinding
import app.di.AppComponent
import app.earnings.ClickDispatcher
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.showGifCongratsDialog
import com.android.smiles.App
import com.android.smiles.chess.ChessGameType
import com.android.smiles.chess.ChessMove
import com.android.smiles.chess.ChessView
import com.android.smiles.chess.ChessmanColor
import com.android.smiles.chess.Chessman
import com.android.smiles.helpers.Constants
import com.android.smiles.model.request.RequestChessPuzzleComplete
import com.android.smiles.model.response.chess.ResponseChessPuzzle
import com.android.smiles.model.response.chess.ResponseChessPuzzleComplete
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class ChessPuzzleFragment : AdBaseFragment() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var api: SmilesApi2

    companion object {
        const val defaultCode = 0
    }

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: ChessBinding? = null

    /**
     * Holds only the puzzle-load subscription, which is cleared when the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns null when no view exists, so the base class gets no container then.
     */
    override fun getAdContainer(): LinearLayout? {
        return binding?.container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if App.appComponent is not an AppComponent.
        val component = App.appComponent as AppComponent
        appHelper = component.appHelperProvider.get()
        api = component.apiProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Shows the loading overlay, fetches the puzzle off the main thread and builds the board on
     * the main thread.
     */
    fun loadPuzzle() {
        binding?.content?.visibility = View.VISIBLE
        disposables.add(api.getChessPuzzleCall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { resp -> ApiResponseUtils.parseResponse(resp) }
            .subscribe({ response ->
                binding?.content?.visibility = View.INVISIBLE
                // A null status also fails this check and falls to the toast branch.
                if (response.status?.code == 200) {
                    val data = response.data as ResponseChessPuzzle?
                    if (data != null) {
                        val chessView = binding?.chessView
                        if (chessView != null) {
                            val gameType = ChessGameType.puzzle
                            chessView.gameType = gameType
                            chessView.puzzleId = data.id
                            val moves = data.moves
                            chessView.moveHistory = moves
                            chessView.newTypeLayout.visibility = View.INVISIBLE
                            run {
                                val chessboard = chessView.chessboard
                                val context = chessView.context
                                val fen = data.fen
                                val userLegalMoves = data.userLegalMoves
                                val layout = chessView.figuresLayout
                                chessboard.boardLayout = layout
                                chessboard.gameType = gameType
                                val chessmen = chessboard.chessmen
                                chessmen.clear()
                                val white = ChessmanColor.white
                                chessboard.turnColor = white
                                // The server's legal user moves become the board's history, and
                                // the cursor restarts at its first entry.
                                chessboard.moveHistory = userLegalMoves
                                chessboard.moveCursor = 0
                                // Shadows the response data; field 0 is piece placement and field
                                // 1 is the side to move.
                                val data = fen.split(" ")
                                var black = ChessmanColor.black

                                if (data.size > 0) {
                                    // Squares are counted from 0 in reading order across all
                                    // ranks. For example, rank "3p4" puts the pawn on square 3,
                                    // then adds 4 to reach 8, so the next rank starts at 8.
                                    var chessmanPlace = 0
                                    // Piece placement: digits skip empty squares, letters are pieces
                                    for (str in data[0].split("/")) {
                                        for (i in str) {
                                            var n: Int
                                            try {
                                                // A letter throws here and becomes 0, so it is
                                                // handled as a piece. A '0' digit also takes the
                                                // piece path.
                                                n = i.toString().toInt()
                                            } catch (ex: Exception) {
                                                n = 0
                                            }
                                            if (n > 0) {
                                                chessmanPlace += n
                                            } else {
                                                // A character the parser rejects is dropped without
                                                // advancing the square count.
                                                val chessman = Chessman.PieceParser.parse(i.toString())
                                                if (chessman != null) {
                                                    chessman.square = chessmanPlace
                                                    chessmen.add(chessman)
                                                    chessmanPlace++
                                                }
                                            }
                                        }
                                    }
                                    run {
                                        if (data.size > 1) {
                                            // Lowercasing makes "B" mean black too. Any other
                                            // value keeps white.
                                            val color = data[1].lowercase(Locale.ROOT)
                                            if (color == "b") {
                                                chessboard.turnColor = black
                                            }
                                        }
                                    }
                                }
                                try {
                                    // Removes the piece views of any earlier puzzle before the new
                                    // pieces are added. Failures are ignored.
                                    layout.removeAllViewsInLayout()
                                } catch (ignored: Exception) {
                                }
                                val moveList = chessboard.moves
                                moveList.clear()
                                // The moves string is split on single spaces, and tokens for which
                                // the parser returns null are skipped.
                                val moveStrings = moves.split(" ")
                                for (moveString in moveStrings) {
                                    val move = ChessMove.MoveParser.parse(moveString)
                                    if (move != null) moveList?.add(move)
                                }
                                // An even number of parsed moves flips the side from the FEN. For
                                // example, white with 2 moves becomes black. This includes zero
                                // moves. An odd count keeps the side.
                                if (moveList.size % 2 == 0) {
                                    if (chessboard.turnColor == white) {
                                        chessboard.turnColor = black
                                    } else {
                                        chessboard.turnColor = white
                                    }
                                }
                                chessboard.moveIndex = 0
                                // Each piece creates its own view in the figures layout, oriented
                                // by the board's flip state.
                                for (c in chessmen) c.addToLayout(context, layout, chessboard.isFlipped())
                                try {
                                    chessView.markersLayout.removeAllViewsInLayout()
                                } catch (e: Exception) {
                                }
                                chessView.clearHighlights()
                            }
                            // Starting is posted 100 ms later on the main looper, after the board
                            // set-up above has run.
                            Handler(Looper.getMainLooper()).postDelayed({ ChessView.startOrResumePuzzle(chessView) }, 100)
                        }
                    }
                } else {
                    // Shows the server's message for any status other than 200.
                    appHelper.showToast(response.status?.message)
                }
            }, {
                // On failure the loading overlay is hidden and the error message is shown.
                binding?.content?.visibility = View.INVISIBLE
                // Shows the throwable's message.
                appHelper.showToast(it.message)
            }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sponsor avatar and actions are shown only when the settings have a non-blank image
        // URL.
        val gameSponsor = Constants.settings?.gameSponsorFields
        if (!gameSponsor?.imageUrl.isNullOrBlank()) {
            binding?.showActions = true
            // The binding is non-null here because onCreateView has just set it.
            Glide.with(view).load(gameSponsor?.imageUrl).into(binding?.avatar!!)
            binding?.avatar?.setOnClickListener(DialogClickListener(gameSponsor, 14))
        } else {
            binding?.showActions = false
        }

        binding?.showTimer = true
        binding?.showChessBoard = false
        binding?.subtitleView?.setOnClickListener(ActionClickListener(this, 16))

        // ChessView calls this with the puzzle id and the played moves. The overlay and board stay
        // visible while the claim is in flight.
        binding?.chessView?.onComplete = { puzzleId, moves ->
            binding?.content?.visibility = View.VISIBLE
            binding?.showChessBoard = true
            // Not disposed with the view: this request claims the reward and must finish even if
            // the sheet is closed; its callbacks reach the view only through binding?.
            api.completeChessPuzzleCall(RequestChessPuzzleComplete(puzzleId, moves))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> ApiResponseUtils.parseResponse(resp) }
                .subscribe({ response ->
                    binding?.content?.visibility = View.INVISIBLE
                    // The event below is posted for every 200 reply, even when the data or reward
                    // is null.
                    if (response.status?.code == 200) {
                        val data = response.data as ResponseChessPuzzleComplete?
                        if (data != null) {
                            // A null rewardSum skips the congratulations dialog.
                            val reward = data.rewardSum?.toInt()
                            if (reward != null) {
                                // When the fragment is detached, no dialog is shown, but the event
                                // is still posted.
                                activity?.let {
                                    val builder = DialogBuilderHelper(it)
                                    // Confirming the dialog is what may show an interstitial ad.
                                    builder.onConfirm = {
                                        maybeShowInterstitial()
                                    }
                                    showGifCongratsDialog(builder, reward)
                                    // The flag passed is false.
                                    builder.showDialog(false)
                                }
                            }
                        }
                        // Broadcast the completion event
                        EventBus.subject.onNext(SpinResultEvent())
                    } else {
                        appHelper.showToast(response.status?.message)
                    }
                }, {
                    // On failure only the overlay is hidden. No message is shown, unlike
                    // loadPuzzle.
                    binding?.content?.visibility = View.INVISIBLE
                })
        }

        binding?.actionButton?.setOnClickListener(ClickDispatcher(this, 11))

        // Called last, so onComplete and the click listeners exist before the puzzle can start.
        loadPuzzle()
    }

    override fun onDestroyView() {
        // Clearing first stops pending load callbacks before the binding is dropped. The
        // completion request is not in this container and can still run.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
