/*
 * Converts a UsdBpi object to and from a JSON object with the keys code, description, rate and
 * rate_float, using Moshi. When reading, each key is matched against a prebuilt options table and
 * its value goes to the String or Float adapter. When writing, the same four keys are emitted in a
 * fixed order, so output reads back through fromJson.
 */
package com.android.smiles.model.coindesk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsdBpiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsdBpi>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code", "description", "rate", "rate_float")


    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")


    /**
     * The boxed Float class lets this adapter carry a null rate_float.
     */
    val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "rateFloat")

    override fun fromJson(reader: JsonReader): UsdBpi {
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        var rate: String? = null
        var rateFloat: Float? = null
        // Keys may come in any order. A repeated key overwrites the earlier value, and a key that
        // never appears leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> rate = stringAdapter.fromJson(reader)
                3 -> rateFloat = floatAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unlisted key. Both the name and its value must
                    // be skipped, or the next hasNext or selectName would land on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UsdBpi(
            code = code,
            description = description,
            rate = rate,
            rateFloat = rateFloat
        )
    }

    override fun toJson(writer: JsonWriter, value: UsdBpi?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("rate")
        stringAdapter.toJson(writer, value.rate)
        writer.name("rate_float")
        floatAdapter.toJson(writer, value.rateFloat)
        writer.endObject()
    }

    /**
     * A capacity of 28 fits the finished text exactly: the 21-character prefix, the 6-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("UsdBpi")
        append(')')
    }
}
