/*
 * Converts NextFortuneWheelResponse to and from JSON with Moshi, using only the key
 * remaining_time. fromJson loops over the object's names, sends a matching value through the
 * nullable Long adapter and skips every other name. toJson writes that one key back. Since no
 * check follows the loop, an absent key simply yields a null remainingTime.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextFortuneWheelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextFortuneWheelResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remaining_time")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "remainingTime")

    override fun fromJson(reader: JsonReader): NextFortuneWheelResponse {
        var remainingTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for remaining_time and -1 for anything else, and if the key
            // appears twice the last value wins.
            when (reader.selectName(options)) {
                0 -> remainingTime = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextFortuneWheelResponse(
            remainingTime = remainingTime
        )
    }

    override fun toJson(writer: JsonWriter, value: NextFortuneWheelResponse?) {
        // Passing null throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining_time")
        longAdapter.toJson(writer, value.remainingTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NextFortuneWheelResponse").append(')')
    }
}
