/*
 * Converts between JSON objects and RewardType. Both properties are nullable and have no defaults,
 * so the constructor is always called directly. A missing key and a JSON null both leave the
 * property null, and unknown keys are skipped.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RewardTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardType>() {
    /**
     * Index 0 is entries and index 1 is group, which are the values the when in fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries", "group")

    /**
     * Builds a List<String> type at runtime so Moshi can resolve an adapter for the generic list,
     * which a plain class literal cannot express.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ), emptySet(), "entries",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "group",
        )

    override fun fromJson(reader: JsonReader): RewardType {
        reader.beginObject()
        var entries: List<String>? = null
        var group: String? = null
        // No key is required, so reading an empty object {} yields RewardType(null, null).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    entries = listOfStringAdapter.fromJson(reader)
                }

                1 -> {
                    group = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return RewardType(
            entries = entries,
            group = group,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RewardType?,
    ) {
        // Null input is rejected unless this adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Writes both keys in a fixed order, with the same names that options uses for reading.
        writer.beginObject()
        writer.name("entries")
        listOfStringAdapter.toJson(writer, value_.entries)
        writer.name("group")
        stringAdapter.toJson(writer, value_.group)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardType)"
}
