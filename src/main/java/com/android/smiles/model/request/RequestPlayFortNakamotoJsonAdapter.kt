/*
 * Reads and writes RequestPlayFortNakamoto as a JSON object whose only key, sponsored_game, maps
 * to the sponsoredGame property. The boolean adapter comes from Moshi for the primitive type, and
 * fromJson walks the object one key at a time before it builds the result.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestPlayFortNakamotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestPlayFortNakamoto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsored_game")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "sponsoredGame"
    )

    override fun fromJson(reader: JsonReader): RequestPlayFortNakamoto {
        var sponsoredGame: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 for sponsored_game, or -1
            // for any other key; that key is then skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    sponsoredGame = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sponsoredGame",
                        "sponsored_game", reader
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
        // The property has no default, so an object without sponsored_game, such as {}, throws
        // here instead of yielding false.
        return RequestPlayFortNakamoto(sponsoredGame ?: throw Util.missingProperty(
            "sponsoredGame",
            "sponsored_game", reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: RequestPlayFortNakamoto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsored_game")
        booleanAdapter.toJson(writer, value.sponsoredGame)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of the built text: 21 for the prefix, 23 for the class name
     * and one for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("RequestPlayFortNakamoto")
        append(')')
    }
}
