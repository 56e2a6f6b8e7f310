/*
 * Converts ResponseClaimSats to and from JSON with Moshi through one shared String adapter.
 * fromJson stores whatever each known key holds and checks nothing afterwards, so a missing key
 * just leaves that field null. toJson writes all six keys in a fixed order.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseClaimSatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseClaimSats>() {
    /**
     * The order here fixes the numbers 0 to 5 that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cltv_expiry", "description",
            "destination", "expiry", "num_satoshis", "timestamp")

    /**
     * The type says non-null String, but results go into nullable locals with no null check,
     * unlike the required fields in OfferJsonAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cltv_expiry")

    override fun fromJson(reader: JsonReader): ResponseClaimSats {
        var cltvExpiry: String? = null
        var description: String? = null
        var destination: String? = null
        var expiry: String? = null
        var numSatoshis: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read; for example, two num_satoshis entries
                // leave the second one.
                0 -> cltvExpiry = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> destination = stringAdapter.fromJson(reader)
                3 -> expiry = stringAdapter.fromJson(reader)
                4 -> numSatoshis = stringAdapter.fromJson(reader)
                5 -> timestamp = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so they must stay in the constructor's order, from
        // cltvExpiry through timestamp.
        return ResponseClaimSats(
            cltvExpiry,
            description,
            destination,
            expiry,
            numSatoshis,
            timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseClaimSats?) {
        // Null is refused here; nullSafe must wrap this adapter to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cltv_expiry")
        stringAdapter.toJson(writer, value.cltvExpiry)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("expiry")
        stringAdapter.toJson(writer, value.expiry)
        writer.name("num_satoshis")
        stringAdapter.toJson(writer, value.numSatoshis)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResponseClaimSats").append(')')
    }
}
