/*
 * Turns a JSON object with the keys username, amount, id, image and image_hash into a Leader, and
 * back. fromJson reads the keys in any order into nullable locals and builds the Leader only after
 * the object closes. amount is the one field that must be present and non-null. toJson always
 * writes all five keys in a fixed order. The delegate adapters are built once, from the Moshi
 * passed in.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Top-level generated-style adapter for Leader field parsing and serialization.
class LeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Leader>() {
    /**
     * selectName returns the position of a matched key in this list, so the order must match
     * branches 0 to 4 in fromJson; reordering it would send values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "amount", "id", "image", "image_hash")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    /**
     * id uses the boxed Integer type while amount uses the primitive int, so the id may be null
     * and the amount may not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userid")

    override fun fromJson(reader: JsonReader): Leader {
        reader.beginObject()

        // Keep unknown keys tolerant by only writing known fields and skipping others explicitly.
        var username: String? = null
        // Starting at null lets a missing amount be told apart from a zero one: {"amount":0}
        // yields 0, while {"username":"a"} leaves null and fails at construction.
        var amount: Int? = null
        var userId: Int? = null
        var image: String? = null
        var imageHash: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)

                // Only amount treats an explicit JSON null as an error, and the error names both
                // the property and the JSON key.
                1 ->
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader,
                    )

                2 -> userId = nullableIntAdapter.fromJson(reader)

                3 -> image = stringAdapter.fromJson(reader)

                4 -> imageHash = stringAdapter.fromJson(reader)

                -1 -> {
                    // For an unknown key selectName returns -1 without consuming it, so the name
                    // and then its value are skipped to leave the reader at the next key. A key
                    // that appears twice keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional keys stay null, and a missing amount throws missingProperty here.
        return Leader(
            username = username,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            userid = userId,
            image = image,
            imageHash = imageHash,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Leader?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The property userid is written under the JSON key id, matching option index 2, so output
        // read back by fromJson fills the same field.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.userid)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("image_hash")
        stringAdapter.toJson(writer, value_.imageHash)

        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Leader)": 21 characters of
     * prefix, 6 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Leader").append(')')
        }
}
