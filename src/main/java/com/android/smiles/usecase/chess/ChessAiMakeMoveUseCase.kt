/*
 * Sends the player's move, with the current position and the move history, to the remote chess
 * source and hands the reply to the view model. An ERROR status passes the whole response to
 * onResponseError. Any other status is unwrapped from its ApiResponse envelope into a
 * ChessAiGameResponse for onMoveResponse. The result goes out through the view model, not as a
 * return value.
 */
package com.android.smiles.usecase.chess

import com.android.smiles.dialog.bottomsheet.chess.ai.ChessAIViewModel
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Status
import com.android.smiles.model.response.chess.ChessAiGameResponse
import remote.ChessRemoteDataSource

class ChessAiMakeMoveUseCase(
    private val chessDataConsumer: ChessAIViewModel,
    private val chessRepository: ChessRemoteDataSource
) {

    suspend fun makeMove(
        fenValue: String,
        uciMove: String,
        moveHistory: String,
        depth: Int
    ) {
        val moveResponse = chessRepository.fetchAiGameWithOptions(
            fen = fenValue,
            move = uciMove,
            history = moveHistory,
            depthLimit = depth
        )
        if (moveResponse.status == Status.ERROR) {
            chessDataConsumer.onResponseError(moveResponse)
        } else {
            val resultBody = moveResponse.data as ApiResponse<*>?
            val responseData = resultBody!!.data!! as ChessAiGameResponse
            chessDataConsumer.onMoveResponse(responseData)
        }
    }
}
