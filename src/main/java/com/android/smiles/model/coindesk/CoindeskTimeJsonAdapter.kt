/*
 * Reads and writes CoindeskTime as a JSON object with the keys "updated" and "updatedISO", using
 * one String adapter for both fields. Keys may appear in any order, and unknown keys are skipped.
 */
package com.android.smiles.model.coindesk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for the CoinDesk [CoindeskTime] object.
 */
class CoindeskTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoindeskTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated", "updatedISO")

    /**
     * Also reused for updatedISO, since both fields are plain strings with no annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "updated")

    override fun toString() = "GeneratedJsonAdapter(CoindeskTime)"

    override fun fromJson(reader: JsonReader): CoindeskTime {
        reader.beginObject()
        var updated: String? = null
        var updatedISO: String? = null

        // An absent key leaves its field null, and a repeated key keeps the last value read.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updated = stringAdapter.fromJson(reader)
                1 -> updatedISO = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CoindeskTime(updated, updatedISO)
    }

    /**
     * Writes both names in a fixed order, giving {"updated":...,"updatedISO":...} no matter what
     * order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, value: CoindeskTime?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("updated")
        stringAdapter.toJson(writer, value.updated)
        writer.name("updatedISO")
        stringAdapter.toJson(writer, value.updatedISO)
        writer.endObject()
    }
}
