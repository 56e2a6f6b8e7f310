/*
 * Maps a reward record between JSON and the Reward class. Three child adapters from the Moshi
 * instance decode the fields: a boxed Int for amount, a String for callback_id and description,
 * and a boxed Long for id, timestamp and userid. fromJson collects values into nullable locals in
 * whatever order the keys arrive, skips unknown keys and builds Reward after the object closes.
 * toJson writes all six keys in the order of the options list.
 */
package com.android.smiles.model.response.chess

import com.android.smiles.model.response.chess.ChessAiGameResponse.Reward
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class ChessAiGameResponse_RewardJsonAdapter(moshi: Moshi): JsonAdapter<Reward>() {
    /**
     * The JSON key is "userid" with no underscore, unlike "callback_id", while the Kotlin property
     * is userId.
     */
    val options: JsonReader.Options = JsonReader.Options.of("amount", "callback_id", "description", "id", "timestamp", "userid")

    val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callbackId")

    /**
     * This adapter is shared by id, timestamp and userid, so all three are decoded as 64-bit
     * values.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(").append("ChessAiGameResponse.Reward").append(')').toString()
    override fun fromJson(reader: JsonReader): Reward {
        reader.beginObject()

        var amount: Int? = null
        var callbackId: String? = null
        var description: String? = null
        var id: Long? = null
        var timestamp: Long? = null
        // A key missing from the input leaves its local null, and Reward receives that null
        // without any check.
        var userId: Long? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = this.integerAdapter.fromJson(reader)
                1 -> callbackId = this.stringAdapter.fromJson(reader)
                2 -> description = this.stringAdapter.fromJson(reader)
                3 -> id = this.longAdapter.fromJson(reader)
                4 -> timestamp = this.longAdapter.fromJson(reader)
                // For example, {"userid": 42, "extra": 1} sets userId to 42 through index 5, while
                // "extra" takes the -1 branch and is discarded.
                5 -> userId = this.longAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Reward(amount, callbackId, description, id, timestamp, userId)
    }

    override fun toJson(writer: JsonWriter, value: Reward?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("amount")
        this.integerAdapter.toJson(writer, value.amount)

        writer.name("callback_id")
        this.stringAdapter.toJson(writer, value.callbackId)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value.timestamp)
        writer.name("userid")
        this.longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
