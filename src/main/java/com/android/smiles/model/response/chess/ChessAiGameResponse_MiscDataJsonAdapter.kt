/*
 * Reads and writes the MiscData block of a chess engine response, which holds four game-end flags
 * and a result string. fromJson matches each key against a fixed name list and decodes the flags
 * through one shared Boolean adapter and the result through a String adapter. It constructs
 * MiscData only after the closing brace. toJson emits the same five keys in alphabetical order.
 */
package com.android.smiles.model.response.chess

import com.android.smiles.model.response.chess.ChessAiGameResponse.MiscData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class ChessAiGameResponse_MiscDataJsonAdapter(moshi: Moshi): JsonAdapter<MiscData>() {
    /**
     * Index order here fixes the branch numbers in fromJson, so "result" is matched as 3.
     */
    val options: JsonReader.Options = JsonReader.Options.of("checkmate", "game_over", "insufficient_material", "result","stalemate")

    /**
     * javaObjectType asks Moshi for the boxed java.lang.Boolean adapter, matching the nullable
     * locals in fromJson; the same adapter serves all four flags.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCheckmate")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")

    override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("ChessAiGameResponse.MiscData").append(')').toString()
    override fun fromJson(reader: JsonReader): MiscData {
        reader.beginObject()

        // Each local starts as null and stays null when its key is absent from the JSON object.
        var checkmate: Boolean? = null
        var gameOver: Boolean? = null
        var insufficientMaterial: Boolean? = null
        var result: String? = null
        var stalemate: Boolean? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> checkmate = this.booleanAdapter.fromJson(reader)
                1 -> gameOver = this.booleanAdapter.fromJson(reader)
                2 -> insufficientMaterial = this.booleanAdapter.fromJson(reader)
                3 -> result = this.stringAdapter.fromJson(reader)
                4 -> stalemate = this.booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return MiscData(checkmate, gameOver, insufficientMaterial, result, stalemate)
    }

    override fun toJson(writer: JsonWriter, value: MiscData?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("checkmate")
        // JSON keys drop the "is" prefix of the Kotlin properties, so isGameOver is written as
        // game_over.
        this.booleanAdapter.toJson(writer, value.isCheckmate)
        writer.name("game_over")
        this.booleanAdapter.toJson(writer, value.isGameOver)
        writer.name("insufficient_material")
        this.booleanAdapter.toJson(writer, value.isInsufficientMaterial)
        writer.name("result")
        this.stringAdapter.toJson(writer, value.result)
        writer.name("stalemate")
        this.booleanAdapter.toJson(writer, value.isStalemate)
        writer.endObject()
    }
}
