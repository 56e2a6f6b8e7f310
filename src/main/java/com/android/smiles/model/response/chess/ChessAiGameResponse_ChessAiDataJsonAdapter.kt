/*
 * Converts a chess engine's move data between JSON objects and ChessAiData. fromJson reads the
 * snake_case keys into four nullable locals and builds the object only after the whole JSON object
 * is consumed. Nested values go to child adapters taken from the Moshi instance at construction:
 * one for strings, one for a list of strings and one for MiscData. toJson writes the same four
 * keys back in a fixed order.
 */
package com.android.smiles.model.response.chess

import com.android.smiles.model.response.chess.ChessAiGameResponse.ChessAiData
import com.android.smiles.model.response.chess.ChessAiGameResponse.MiscData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ChessAiGameResponse_ChessAiDataJsonAdapter(moshi: Moshi): JsonAdapter<ChessAiData>() {
    /**
     * Positions in this list are the indexes selectName returns, so the key "uci" yields 3;
     * reordering names here requires reordering the when branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("fen_after_move", "legal_moves", "misc_data", "uci")

    val fenAfterMoveAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fenAfterMove")

    val legalMovesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
    String::class.java), emptySet(), "legalMoves")

    val miscDataAdapter: JsonAdapter<MiscData> = moshi.adapter(MiscData::class.java, emptySet(), "miscData")

    override fun toString(): String = StringBuilder(53).append("GeneratedJsonAdapter(").append("ChessAiGameResponse.ChessAiData").append(')').toString()
    override fun fromJson(reader: JsonReader): ChessAiData {
        reader.beginObject()

        var fenAfterMove: String? = null
        var legalMoves: List<String>? = null
        var miscData: MiscData? = null
        var uci: String? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fenAfterMove = this.fenAfterMoveAdapter.fromJson(reader)
                1 -> legalMoves = this.legalMovesAdapter.fromJson(reader)
                2 -> miscData = this.miscDataAdapter.fromJson(reader)
                // uci is a plain string, so the string adapter built for fen_after_move is reused
                // here and again in toJson.
                3 -> uci = this.fenAfterMoveAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // No key is checked for presence, so a key absent from the input reaches the constructor
        // as null.
        return ChessAiData(fenAfterMove, legalMoves, miscData, uci)
    }

    override fun toJson(writer: JsonWriter, value: ChessAiData?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("fen_after_move")
        this.fenAfterMoveAdapter.toJson(writer, value.fenAfterMove)
        writer.name("legal_moves")
        this.legalMovesAdapter.toJson(writer, value.legalMoves)
        writer.name("misc_data")
        this.miscDataAdapter.toJson(writer, value.miscData)
        writer.name("uci")
        this.fenAfterMoveAdapter.toJson(writer, value.uci)
        writer.endObject()
    }
}
