/*
 * Converts ResponseChessPuzzle to and from JSON, with every property mandatory. fromJson reads
 * keys in any order into nullable locals. It rejects an explicit null as soon as it is read, and a
 * missing key only after the object closes; both cases throw through Moshi's Util helpers. A
 * nested list-of-lists adapter decodes user_legal_moves. toJson writes id, fen, moves and
 * user_legal_moves in that order.
 */
package com.android.smiles.model.response.chess

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ResponseChessPuzzleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseChessPuzzle>() {
    /**
     * This order, not the constructor's, decides the indexes in fromJson, so "user_legal_moves"
     * matches as 3.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "fen", "moves", "user_legal_moves")

    val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter decodes both fen and moves.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fen")

    /**
     * The type is built as List<List<String>>, so user_legal_moves must be an array of string
     * arrays, such as [["e2e4","d2d4"],["g1f3"]].
     */
    val listAdapter: JsonAdapter<List<List<String>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)
        ), emptySet(), "user_legal_moves")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseChessPuzzle)".let {
            StringBuilder(41).apply {
                append(it)
            }.toString()
        }
    }

    override fun fromJson(reader: JsonReader): ResponseChessPuzzle {
        reader.beginObject()

        var id: Int? = null
        var fen: String? = null
        var moves: String? = null
        var userLegalMoves: List<List<String>>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The elvis throw runs only when the decoded value is null, meaning the key was
                // present with a null value.
                0 -> id = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> fen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fen",
                    "fen",
                    reader
                )

                2 -> moves = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "moves",
                    "moves",
                    reader
                )

                3 -> userLegalMoves = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_legal_moves",
                    "user_legal_moves",
                    reader
                )

                else -> {}
            }

        }

        reader.endObject()

        // Each elvis here catches keys that never appeared. An object with id, fen and moves but
        // no user_legal_moves throws missingProperty naming user_legal_moves.
        return ResponseChessPuzzle(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fen = fen ?: throw Util.missingProperty("fen", "fen", reader),
            moves = moves ?: throw Util.missingProperty("moves", "moves", reader),
            userLegalMoves = userLegalMoves ?: throw Util.missingProperty("user_legal_moves", "user_legal_moves", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseChessPuzzle?) {
        // Only a nullSafe() wrapper lets a null puzzle be written, because the adapter itself
        // rejects null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        integerAdapter.toJson(writer, value.id)

        writer.name("fen")
        stringAdapter.toJson(writer, value.fen)

        writer.name("moves")
        stringAdapter.toJson(writer, value.moves)

        writer.name("user_legal_moves")
        listAdapter.toJson(writer, value.userLegalMoves)

        writer.endObject()
    }
}
