/*
 * Converts RequestReferralCode to and from a JSON object with the single key referal_code. That
 * key is also the Kotlin property name, so no renaming takes place. fromJson scans the whole
 * object and builds the result at the end, and toJson writes the one field.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestReferralCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestReferralCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("referal_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "referal_code"
    )

    override fun fromJson(reader: JsonReader): RequestReferralCode {
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for referal_code fails at once through unexpectedNull. If the key
                    // repeats, the last value is kept.
                    referralCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referal_code",
                        "referal_code", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws, so an empty object, or one with only
        // unknown keys, is rejected.
        return RequestReferralCode(
            referralCode ?: throw Util.missingProperty("referal_code", "referal_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestReferralCode?) {
        // To write a null value, wrap the adapter with nullSafe(), which emits JSON null instead
        // of reaching this check.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referal_code")
        stringAdapter.toJson(writer, value.referal_code)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RequestReferralCode")
        append(')')
    }
}
