/*
 * Adapts SmilesApi to ChessAiClient: starting a game and sending a move each forward their
 * arguments unchanged to the matching API call and return its Resource-wrapped response.
 */
package smiles.chess.ai

import app.api.Resource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse
import smiles.chess.source.ChessAiClient

class SmilesChessAiClient(
    val api: SmilesApi
) : ChessAiClient {

    override suspend fun fetchAiGame(type: String, level: Int): Resource<ApiResponse<ChessAiGameResponse>> =
        api.startChessAiGame(type, level)

    /**
     * Arguments keep their order onto makeMoveChessAiGame.
     */
    override suspend fun fetchAiGameWithOptions(
        gameId: String,
        move: String,
        options: String,
        moveCount: Int
    ): Resource<ApiResponse<ChessAiGameResponse>> =
        api.makeMoveChessAiGame(gameId, move, options, moveCount)
}
