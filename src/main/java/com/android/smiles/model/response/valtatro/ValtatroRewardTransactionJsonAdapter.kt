/*
 * Reads and writes ValtatroRewardTransaction as a JSON object whose single required key is
 * num_satoshis, mapped to the Kotlin property numSats. Parsing throws if the key is null or
 * missing, and writing emits only that key.
 */
package com.android.smiles.model.response.valtatro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValtatroRewardTransactionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValtatroRewardTransaction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("num_satoshis")
    private val numSatsAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "numSats")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ValtatroRewardTransaction").append(')')
    }

    /**
     * For {"num_satoshis": 1500, "note": 1}, the note key is skipped and numSats becomes 1500. For
     * {}, the loop does nothing and parsing then fails as a missing property.
     */
    override fun fromJson(reader: JsonReader): ValtatroRewardTransaction {
        var numSats: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val selector = reader.selectName(options)
            if (selector == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selector) {
                0 -> {
                    numSats = numSatsAdapter.fromJson(reader)
                    // Error messages name both the property and its JSON key, so a null here
                    // reports numSats alongside num_satoshis.
                    if (numSats == null) {
                        throw Util.unexpectedNull("numSats", "num_satoshis", reader)
                    }
                }
            }
        }

        // Closing the object first means the missing check runs only after every key has been
        // seen.
        reader.endObject()

        if (numSats == null) {
            throw Util.missingProperty("numSats", "num_satoshis", reader)
        }

        return ValtatroRewardTransaction(
            numSats = numSats,
        )
    }

    override fun toJson(writer: JsonWriter, value: ValtatroRewardTransaction?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("num_satoshis")
        numSatsAdapter.toJson(writer, value.numSats)
        writer.endObject()
    }
}
