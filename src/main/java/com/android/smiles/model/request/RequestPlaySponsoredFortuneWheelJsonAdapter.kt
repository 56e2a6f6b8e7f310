/*
 * Reads and writes RequestPlaySponsoredFortuneWheel under the JSON key sponsored_game, and keeps
 * the property's default of false when the key is missing. fromJson records in a bit mask which
 * parameters it read. It then calls either the plain constructor or Kotlin's synthetic defaults
 * constructor, which is found by reflection once and cached in constructorRef.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestPlaySponsoredFortuneWheelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestPlaySponsoredFortuneWheel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsored_game")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "isSponsoredGame"
    )

    @Volatile
    private var constructorRef: Constructor<RequestPlaySponsoredFortuneWheel>? = null

    override fun fromJson(reader: JsonReader): RequestPlaySponsoredFortuneWheel {
        var isSponsoredGame: Boolean? = false
        // A set bit means the default is used for that parameter; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSponsoredGame = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSponsoredGame",
                        "sponsored_game", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading sponsored_game clears bit 0, which turns -1 into -2, so every value is known and
        // the plain constructor runs. For {} the mask stays -1, and the branch below applies the
        // default.
        return if (mask0 == -2) {
            RequestPlaySponsoredFortuneWheel(
                isSponsoredGame!!
            )
        } else {
            // The synthetic constructor takes the values, then the mask, then a marker argument.
            // With mask -1 it ignores the false passed in and uses the declared default. Two
            // threads may each do the lookup before one result is cached, and @Volatile makes the
            // stored constructor visible across threads.
            val localConstructor: Constructor<RequestPlaySponsoredFortuneWheel> =
                this.constructorRef ?: RequestPlaySponsoredFortuneWheel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                isSponsoredGame,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestPlaySponsoredFortuneWheel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsored_game")
        booleanAdapter.toJson(writer, value.isSponsoredGame)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("RequestPlaySponsoredFortuneWheel")
        append(')')
    }
}
