/*
 * Holds a puzzle id and a move string; the JSON keys match the property names.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestChessPuzzleComplete(
    val puzzle_id: Int,
    val moves: String
)
