/*
 * Runs a chess game against a computer opponent, with an optional sponsor banner and ad support.
 * Shortly after the view is created, a difficulty dialog opens. Picking a level stores the
 * strength and a random player colour in the view model, which starts a game. The board's listener
 * sends each player move to the view model. Observers of the view model's new-game, move and error
 * data update the board and layout. A reward reported by the board shows a congratulations dialog
 * and posts an event.
 */
package com.android.smiles.dialog.bottomsheet.chess.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.ads.AdBaseFragment
import com.android.smiles.chess.ChessMove
import com.android.smiles.chess.ChessView
import com.android.smiles.chess.Chessboard
import com.android.smiles.helpers.Constants
import com.android.smiles.model.response.chess.ChessAiGameResponse
import com.bumptech.glide.Glide
import app.databinding.ChessBinding
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.showGifCongratsDialog
import app.ads2.openLink
import app.animation.ChessDifficultyDialog
import app.ads2.EventBus
import app.ads2.SpinResultEvent
import kotlin.random.Random

class ChessAiFragment : AdBaseFragment() {

    /**
     * Returns null until onCreateView has set binding.
     */
    override fun getAdContainer(): LinearLayout? =
        binding?.container

    val viewModel: ChessAIViewModel by viewModels()
    var binding: ChessBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Opened from three places: after view creation, from the subtitle, and from the action button
     * when its tag is "ad".
     */
    fun showNewGameDialog() {
        ChessDifficultyDialog(requireContext()).apply {
            onSelected = { value ->
                // -1 means no difficulty was chosen, so the screen is closed
                if (value == -1) {
                    this@ChessAiFragment.dismiss()
                } else {
                    this@ChessAiFragment.binding?.content?.visibility = View.VISIBLE
                    viewModel.strength = value
                    // The colour is picked again on each new game, independent of the chosen
                    // strength.
                    viewModel.playerColor = if (Random.nextBoolean()) "w" else "b"
                    viewModel.startNewGame(value)
                }
            }
            show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sponsor = Constants.settings?.gameSponsorFields

        // orEmpty maps a null URL to "", so the blank check covers both a null and an empty URL
        // before the avatar is loaded.
        if (sponsor?.imageUrl.orEmpty().isNullOrBlank().not()) {
            binding?.showActions = true
            Glide.with(view).load(sponsor?.imageUrl).into(binding?.avatar!!)

            binding?.avatar?.setOnClickListener {
                sponsor?.url?.let { url -> it.context.openLink(url) }
            }
        } else {
            binding?.showActions = false
        }

        binding?.showTimer = false
        binding?.subtitleView?.setOnClickListener { showNewGameDialog() }
        binding?.actionButton?.setOnClickListener {
            // Taps do nothing unless the tag equals "ad".
            if (it.tag == "ad") {
                showNewGameDialog()
            }
        }

        binding?.chessView?.chessEventsListener = object : ChessView.ChessEventsListener {
            override fun onAiResponse(chessAiGameResponse: ChessAiGameResponse) {
                binding?.showChessBoard = true
                val amount = chessAiGameResponse.reward?.amount
                context?.let { context ->
                    val rewardAmount = amount?.toInt() ?: return
                    val dialogBuilder = DialogBuilderHelper(context)
                        .apply {
                            // The interstitial is offered only once the user confirms the
                            // congratulations dialog.
                            onConfirm = { maybeShowInterstitial() }
                        }
                    showGifCongratsDialog(dialogBuilder, rewardAmount)
                    dialogBuilder.showDialog(false)

                    EventBus.subject.onNext(SpinResultEvent())
                }
            }

            override fun onPlayerMove(chessboard: Chessboard, move: ChessMove) {
                val fenAfterMove = chessboard.lastMoveText
                // Move text: start square, target square and the promotion piece, if any
                val fromTo = move.from.algebraicName() + move.to.algebraicName()
                // For a pawn going from e7 to e8 and promoting, the text is "e7e8" followed by the
                // promotion piece's symbol. Without a promotion it stays "e7e8".
                val promoted = move.promotion?.let { fromTo + it.symbol } ?: fromTo

                // The board's lastMoveText goes first, then the move text.
                viewModel.makeMove(fenAfterMove, promoted)
            }

        }

        viewModel.newGame.observe(
            viewLifecycleOwner,
            {
                // A new game hides the content and board flags before the board itself is started.
                binding?.content?.visibility = View.GONE
                binding?.showChessBoard = false
                binding?.chessView?.startGameAi(it)
            }
        )
        viewModel.move.observe(
            viewLifecycleOwner,
            {
                binding?.chessView?.applyAiMove(it)
            }
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            {
                binding?.content?.visibility = View.GONE
                // A null error message falls back to "unknown error".
                Toast.makeText(requireContext(), it ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        )

        // The dialog is posted to the root view with a 100 ms delay, not opened directly in
        // onViewCreated.
        binding?.root?.postDelayed({ showNewGameDialog() }, 100L)
    }

}
