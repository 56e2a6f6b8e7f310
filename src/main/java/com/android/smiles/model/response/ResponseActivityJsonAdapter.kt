/*
 * Converts ResponseActivity to and from JSON with Moshi, using the keys steps and timestamp.
 * fromJson reads the object into nullable locals. It rejects a JSON null as soon as one appears
 * and a missing key once the object ends, so both fields are required. toJson writes both keys
 * through primitive Int and Long adapters.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseActivity>() {
    /**
     * selectName yields 0 for steps, 1 for timestamp and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("steps", "timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "steps")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): ResponseActivity {
        var steps: Int? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    steps = intAdapter.fromJson(reader)
                    // A key present with a null value fails here through unexpectedNull, not later
                    // as a missing property.
                    if (steps == null) {
                        throw Util.unexpectedNull("steps", "steps", reader)
                    }
                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"steps":5}, the loop ends with timestamp still null, so the second check
        // throws missingProperty for timestamp.
        if (steps == null) {
            throw Util.missingProperty("steps", "steps", reader)
        }
        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader)
        }
        return ResponseActivity(
            steps = steps,
            timestamp = timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseActivity?) {
        // Null is refused here; a caller must wrap this adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("steps")
        intAdapter.toJson(writer, value.steps)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResponseActivity").append(')')
    }
}
