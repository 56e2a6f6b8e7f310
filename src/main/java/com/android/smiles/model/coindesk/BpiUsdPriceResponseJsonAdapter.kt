/*
 * Parses and writes the top-level price response, mapping the keys "time", "disclaimer" and "bpi"
 * onto the constructor and handing each nested value to the adapter Moshi supplies for its type.
 * fromJson tolerates missing and unknown keys, while toJson writes all three names in a fixed
 * order.
 */
package com.android.smiles.model.coindesk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for the CoinDesk [BpiUsdPriceResponse].
 */
class BpiUsdPriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BpiUsdPriceResponse>() {
    /**
     * The index order here fixes the when branches below: 0 is time, 1 is disclaimer and 2 is bpi.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "disclaimer", "bpi")

    private val timeAdapter: JsonAdapter<CoindeskTime> = moshi.adapter(CoindeskTime::class.java,
        emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "disclaimer")

    private val bpiAdapter: JsonAdapter<Bpi> = moshi.adapter(Bpi::class.java,
        emptySet(), "bpi")

    override fun toString() = "GeneratedJsonAdapter(BpiUsdPriceResponse)"

    override fun fromJson(reader: JsonReader): BpiUsdPriceResponse {
        reader.beginObject()
        var time: CoindeskTime? = null
        var disclaimer: String? = null
        var bpi: Bpi? = null

        // For input such as {"time":{...},"extra":1}, time is filled, "extra" is skipped, and
        // disclaimer and bpi stay null.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = timeAdapter.fromJson(reader)
                1 -> disclaimer = stringAdapter.fromJson(reader)
                2 -> bpi = bpiAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BpiUsdPriceResponse(time, disclaimer, bpi)
    }

    /**
     * A null value throws rather than writing JSON null, while null fields inside a value are
     * passed on to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: BpiUsdPriceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("disclaimer")
        stringAdapter.toJson(writer, value.disclaimer)
        writer.name("bpi")
        bpiAdapter.toJson(writer, value.bpi)
        writer.endObject()
    }
}
