package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated-style adapter for [HistoricBitcoinPriceItem]: `creation_date` (required) and `usd`. */
class HistoricBitcoinPriceItemJsonAdapter(moshi: Moshi) : JsonAdapter<HistoricBitcoinPriceItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("creation_date", "usd")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "creationDate")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "usd")

    override fun fromJson(reader: JsonReader): HistoricBitcoinPriceItem {
        var creationDate: Long? = null
        var usd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationDate", "creation_date", reader)
                1 -> usd = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return HistoricBitcoinPriceItem(creationDate ?: throw Util.missingProperty("creationDate", "creation_date", reader), usd)
    }

    override fun toJson(writer: JsonWriter, value_: HistoricBitcoinPriceItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("creation_date")
        longAdapter.toJson(writer, value_.creationDate)
        writer.name("usd")
        stringAdapter.toJson(writer, value_.usd)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoricBitcoinPriceItem)"
}
