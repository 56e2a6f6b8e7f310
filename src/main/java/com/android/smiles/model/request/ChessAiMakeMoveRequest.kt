/*
 * Carries fen, move, game_id and strength; Moshi maps gameId to the game_id key.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChessAiMakeMoveRequest(
    val fen: String,
    val move: String,
    @Json(name = "game_id") val gameId: String,
    val strength: Int
)
