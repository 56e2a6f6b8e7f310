/*
 * Holds a color string and a strength int, serialized under JSON keys of the same names.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChessAiStartGameRequest(
    val color: String,
    val strength: Int
)
