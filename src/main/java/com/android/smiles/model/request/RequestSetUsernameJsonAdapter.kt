/*
 * Converts RequestSetUsername to and from a JSON object with the single string key username.
 * fromJson reads keys in any order, skips unknown keys along with their values, and builds the
 * object once the reader has left it. toJson writes the one key.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestSetUsernameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestSetUsername>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "username"
    )

    override fun fromJson(reader: JsonReader): RequestSetUsername {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here, but an empty string passes, because only null is
                    // rejected.
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "username",
                        "username", reader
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
        // Without a username key, missingProperty throws, so {} is rejected.
        return RequestSetUsername(username ?: throw Util.missingProperty(
            "username", "username",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: RequestSetUsername?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * Capacity 40 equals the length of the built text: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RequestSetUsername")
        append(')')
    }
}
