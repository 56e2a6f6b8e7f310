/*
 * Holds a chess puzzle from the server: an id, a FEN position, a moves string and nested lists of
 * legal user moves. It adds value-style equality and a readable toString.
 */
package com.android.smiles.model.response.chess

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class ResponseChessPuzzle(
    @field:Json(name = "user_legal_moves")
    val userLegalMoves: List<List<String>>,
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "fen")
    val fen: String,
    @field:Json(name = "moves")
    val moves: String
) {
    /**
     * Folds the fields together with the multiplier 31, starting from id. It uses the same four
     * fields that equals compares, so equal puzzles hash alike.
     */
    override fun hashCode(): Int {
        var result = id

        result = 31 * result + fen.hashCode()
        result = 31 * result + moves.hashCode()
        result = 31 * result + userLegalMoves.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseChessPuzzle) return false

        if (id != other.id) return false
        if (fen != other.fen) return false
        if (moves != other.moves) return false
        if (userLegalMoves != other.userLegalMoves) return false

        return true
    }

    override fun toString(): String {
        return "ResponseChessPuzzle(id=$id, fen=$fen, moves=$moves, user_legal_moves=$userLegalMoves)"
    }
}
