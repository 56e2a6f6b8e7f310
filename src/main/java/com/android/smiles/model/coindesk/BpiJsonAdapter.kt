/*
 * Converts Bpi to and from JSON by hand, mapping only the "USD" key and handing its value to the
 * adapter Moshi supplies for UsdBpi.
 */
package com.android.smiles.model.coindesk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for the CoinDesk [Bpi] object.
 */
class BpiJsonAdapter(moshi: Moshi) : JsonAdapter<Bpi>() {
    /**
     * selectName matches keys against this list, returning 0 for "USD" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("USD")

    private val usdAdapter: JsonAdapter<UsdBpi> = moshi.adapter(UsdBpi::class.java, emptySet(), "usd")

    override fun toString(): String = "GeneratedJsonAdapter(Bpi)"

    override fun fromJson(reader: JsonReader): Bpi {
        reader.beginObject()
        var usd: UsdBpi? = null

        // A missing "USD" key leaves usd null, and if the key appears twice the last value read
        // wins.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usd = usdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Bpi(usd)
    }

    /**
     * Writes the "USD" name for every value and passes usd to usdAdapter whether or not it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Bpi?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("USD"); usdAdapter.toJson(writer, value.usd)

        writer.endObject()
    }
}
