/*
 * Models the reply to a chess move against the computer: move data, a game id and an optional
 * reward. Every property at every level is nullable, so any key the JSON leaves out comes back as
 * null.
 */
package com.android.smiles.model.response.chess

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChessAiGameResponse(
    @Json(name = "chess_ai_data") val chessAiData: ChessAiData?,
    @Json(name = "game_id") val gameId: String?,
    @Json(name = "reward") val reward: Reward?,
) {
    @JsonClass(generateAdapter = true)
    data class ChessAiData(
        @Json(name = "fen_after_move") val fenAfterMove: String?,
        @Json(name = "legal_moves") val legalMoves: List<String>?,
        @Json(name = "misc_data") val miscData: MiscData?,
        @Json(name = "uci") val uci: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Reward(
        @Json(name = "amount") val amount: Int?,
        @Json(name = "callback_id") val callbackId: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "id") val id: Long?,
        @Json(name = "timestamp") val timestamp: Long?,
        @Json(name = "userid") val userId: Long?,
    )

    /**
     * Flags on the game state after the move, each null when the JSON omits it, plus a result
     * string kept as received.
     */
    @JsonClass(generateAdapter = true)
    data class MiscData(
        @Json(name = "checkmate") val isCheckmate: Boolean?,
        @Json(name = "game_over") val isGameOver: Boolean?,
        @Json(name = "insufficient_material") val isInsufficientMaterial: Boolean?,
        @Json(name = "result") val result: String?,
        @Json(name = "stalemate") val isStalemate: Boolean?,
    )
}
