/*
 * Converts HistoricBitcoinPriceItem to and from a JSON object with the keys crdate and usd.
 * fromJson walks the object key by key, matches each key through options, and builds the item only
 * after endObject. toJson always writes both keys, and writes usd as a JSON null when it is
 * absent.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi's adapter for [HistoricBitcoinPriceItem], as its code generator writes it. */
class HistoricBitcoinPriceItemJsonAdapter(moshi: Moshi) : JsonAdapter<HistoricBitcoinPriceItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("crdate", "usd")
    /**
     * This is the primitive long adapter, so a JSON null makes fromJson return null, which the
     * crdate branch below turns into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "creationDate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "usd")

    override fun fromJson(reader: JsonReader): HistoricBitcoinPriceItem {
        var creationDate: Long? = null
        var usd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "crdate": null fails here with unexpectedNull instead of being
                // treated as a missing key.
                0 -> creationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationDate", "crdate", reader)
                1 -> usd = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A crdate key absent from the object fails with missingProperty, while an absent usd
        // stays null. For example, {"usd":"1"} throws, and {"crdate":5} gives the item (5, null).
        return HistoricBitcoinPriceItem(creationDate ?: throw Util.missingProperty("creationDate", "crdate", reader), usd)
    }

    override fun toJson(writer: JsonWriter, value: HistoricBitcoinPriceItem?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("crdate")
        longAdapter.toJson(writer, value.creationDate)
        writer.name("usd")
        nullableStringAdapter.toJson(writer, value.usd)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoricBitcoinPriceItem)"
}
