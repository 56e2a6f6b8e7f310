package smiles.chess.source

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse

/** The server side of a game against the chess AI: start a game, send a move. */
interface ChessAiClient {
    suspend fun fetchAiGame(type: String, level: Int): Resource<ApiResponse<ChessAiGameResponse>>

    suspend fun fetchAiGameWithOptions(gameId: String, move: String, options: String, moveCount: Int): Resource<ApiResponse<ChessAiGameResponse>>
}
