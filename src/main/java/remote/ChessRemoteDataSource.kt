package remote

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse

/** Where the chess AI use cases get their games and moves from. */
interface ChessRemoteDataSource {
    suspend fun fetchAiGame(fen: String, depthLimit: Int): Resource<ApiResponse<ChessAiGameResponse>>

    suspend fun fetchAiGameWithOptions(fen: String, move: String, history: String, depthLimit: Int): Resource<ApiResponse<ChessAiGameResponse>>
}
