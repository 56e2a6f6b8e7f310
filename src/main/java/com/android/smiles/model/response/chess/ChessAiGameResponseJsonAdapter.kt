/*
 * Reads and writes ChessAiGameResponse by streaming over a JSON object, passing each of its three
 * values to an adapter looked up from Moshi at construction. Nothing is required, so fromJson
 * raises no missing or null error of its own. Failures can only come from the reader or the nested
 * adapters.
 */
package com.android.smiles.model.response.chess

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChessAiGameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChessAiGameResponse>() {
    /**
     * Position in this list is the selector value: 0 for chess_ai_data, 1 for game_id and 2 for
     * reward.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chess_ai_data", "game_id", "reward")
    private val chessAiDataAdapter: JsonAdapter<ChessAiGameResponse.ChessAiData> =
        moshi.adapter(
            ChessAiGameResponse.ChessAiData::class.java,
            emptySet(),
            "chessAiData",
        )
    private val gameIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gameId")
    private val rewardAdapter: JsonAdapter<ChessAiGameResponse.Reward> =
        moshi.adapter(ChessAiGameResponse.Reward::class.java, emptySet(), "reward")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ChessAiGameResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChessAiGameResponse {
        var chessAiData: ChessAiGameResponse.ChessAiData? = null
        var gameId: String? = null
        var reward: ChessAiGameResponse.Reward? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val selector = reader.selectName(options)
            // Keys outside the options table get -1. Their name and whole value, nested or not,
            // are skipped so the reader stays aligned on the next key.
            if (selector == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selector) {
                0 -> {
                    chessAiData = chessAiDataAdapter.fromJson(reader)
                }

                1 -> {
                    gameId = gameIdAdapter.fromJson(reader)
                }

                2 -> {
                    reward = rewardAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        return ChessAiGameResponse(
            chessAiData = chessAiData,
            gameId = gameId,
            reward = reward,
        )
    }

    /**
     * All three keys are written in the same order as the options, even when a value is null. What
     * a null produces is left to the delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: ChessAiGameResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("chess_ai_data")
        chessAiDataAdapter.toJson(writer, value.chessAiData)
        writer.name("game_id")
        gameIdAdapter.toJson(writer, value.gameId)
        writer.name("reward")
        rewardAdapter.toJson(writer, value.reward)
        writer.endObject()
    }
}
