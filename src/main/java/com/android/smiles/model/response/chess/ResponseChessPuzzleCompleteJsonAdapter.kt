/*
 * Moshi adapter for ResponseChessPuzzleComplete in which reward is required and reward_sum is
 * optional. fromJson throws through Moshi's Util helpers when reward is an explicit null or never
 * appears, but leaves rewardSum null when its key is missing. toJson writes both keys, reward
 * first.
 */
package com.android.smiles.model.response.chess

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class ResponseChessPuzzleCompleteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseChessPuzzleComplete>() {

    val options: JsonReader.Options = JsonReader.Options.of("reward", "reward_sum")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "reward")

    /**
     * The adapter is for a boxed Int, matching the nullable rewardSum property.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reward_sum")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseChessPuzzleComplete)".let {
            StringBuilder(49).apply {
                append(it)
            }.toString()
        }
    }

    override fun fromJson(reader: JsonReader): ResponseChessPuzzleComplete {
        reader.beginObject()

        var reward: Boolean? = null
        var rewardSum: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for reward fails here through Util.unexpectedNull, which
                // reports the property together with the reader's path.
                0 -> reward = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reward",
                    "reward",
                    reader
                )
                1 -> rewardSum = integerAdapter.fromJson(reader)
                else -> {}
            }
        }

        reader.endObject()

        // A missing reward key reaches this point as null and throws Util.missingProperty. For
        // example, {"reward_sum": 10} fails, while {"reward": false} yields a null rewardSum.
        return ResponseChessPuzzleComplete(
            reward = reward ?: throw Util.missingProperty("reward", "reward", reader),
            rewardSum = rewardSum,
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseChessPuzzleComplete?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("reward")
        booleanAdapter.toJson(writer, value.reward)

        writer.name("reward_sum")
        integerAdapter.toJson(writer, value.rewardSum)
        writer.endObject()
    }
}
