/*
 * Callbacks for chess AI results: a move, a new game, or a failed request passed as its whole
 * resource.
 */
package callback

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.chess.ChessAiGameResponse

/** Receives the chess AI use cases' results. */
interface ChessAiCallback {
    fun onMoveResponse(response: ChessAiGameResponse)

    fun onNewGameResponse(response: ChessAiGameResponse)

    fun onResponseError(response: Resource<ApiResponse<ChessAiGameResponse>>)
}
