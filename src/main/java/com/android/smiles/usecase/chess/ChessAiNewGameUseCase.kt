/*
 * Asks the remote chess source for an AI game from a starting FEN and depth limit, with no move or
 * history. An ERROR status goes to onResponseError. Any other status is unwrapped twice, first the
 * response data and then the ApiResponse data, into a ChessAiGameResponse for onNewGameResponse.
 */
package com.android.smiles.usecase.chess

import com.android.smiles.dialog.bottomsheet.chess.ai.ChessAIViewModel
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Status
import com.android.smiles.model.response.chess.ChessAiGameResponse
import remote.ChessRemoteDataSource

class ChessAiNewGameUseCase(
    private val chessDataConsumer: ChessAIViewModel,
    private val chessRepository: ChessRemoteDataSource
) {

    suspend fun startNewGame(fenValue: String, depth: Int) {
        val moveResponse = chessRepository.fetchAiGame(fen = fenValue, depthLimit = depth)
        if (moveResponse.status == Status.ERROR) {
            chessDataConsumer.onResponseError(moveResponse)
        } else {
            val resultBody = moveResponse.data as ApiResponse<*>?
            val responseData = resultBody!!.data!! as ChessAiGameResponse
            chessDataConsumer.onNewGameResponse(responseData)
        }
    }

}
