/*
 * Converts Offer to and from JSON with Moshi, mapping the JSON keys _id and sats onto the id and
 * satoshis properties, while the four string keys keep their property names. fromJson collects
 * each field into a nullable local and checks all six after the object closes, so every key is
 * required and none may be null. toJson writes the six keys in a fixed order through one shared
 * Int adapter and one shared String adapter.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Offer>() {
    /**
     * A key's position in this list is the number selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "adName", "unitId",
            "action", "sats")

    /**
     * One primitive Int adapter serves both _id and sats.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): Offer {
        var id: Int? = null
        var title: String? = null
        var adName: String? = null
        var unitId: String? = null
        var action: String? = null
        var satoshis: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails at once through unexpectedNull, before the rest of
                // the object is read.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("_id", "_id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    adName = stringAdapter.fromJson(reader)
                    if (adName == null) {
                        throw Util.unexpectedNull("adName", "adName", reader)
                    }
                }
                3 -> {
                    unitId = stringAdapter.fromJson(reader)
                    if (unitId == null) {
                        throw Util.unexpectedNull("unitId", "unitId", reader)
                    }
                }
                4 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                5 -> {
                    satoshis = intAdapter.fromJson(reader)
                    if (satoshis == null) {
                        throw Util.unexpectedNull("sats", "sats", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader in step, so the next
                    // hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read. A key that never appeared is still
        // null here, and the first missing one in this order is the one reported; with both _id
        // and sats absent, the error names _id.
        if (id == null) {
            throw Util.missingProperty("_id", "_id", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (adName == null) {
            throw Util.missingProperty("adName", "adName", reader)
        }
        if (unitId == null) {
            throw Util.missingProperty("unitId", "unitId", reader)
        }
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        if (satoshis == null) {
            throw Util.missingProperty("sats", "sats", reader)
        }
        // The strings go by position in constructor order, and id and satoshis are already Int, so
        // toInt leaves them unchanged.
        return Offer(
            title,
            adName,
            unitId,
            action,
            id.toInt(),
            satoshis.toInt()
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer?) {
        // Without nullSafe, a null Offer throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("adName")
        stringAdapter.toJson(writer, value.adName)
        writer.name("unitId")
        stringAdapter.toJson(writer, value.unitId)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("sats")
        intAdapter.toJson(writer, value.satoshis)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }
}
