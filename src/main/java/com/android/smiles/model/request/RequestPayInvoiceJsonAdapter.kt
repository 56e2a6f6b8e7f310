/*
 * Converts a RequestPayInvoice to and from a JSON object that has one string key, invoice. The
 * Moshi instance passed in supplies the string adapter once, at construction. Each fromJson call
 * keeps its own local state, so the adapter holds no state between calls.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestPayInvoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestPayInvoice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("invoice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "invoice"
    )

    override fun fromJson(reader: JsonReader): RequestPayInvoice {
        var invoice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for invoice throws here instead of being stored. If the key
                    // appears more than once, the last value wins.
                    invoice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invoice",
                        "invoice", reader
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
        // This check runs after endObject, so a body with no invoice key fails only once the whole
        // object has been consumed.
        return RequestPayInvoice(invoice ?: throw Util.missingProperty(
            "invoice", "invoice",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: RequestPayInvoice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoice")
        stringAdapter.toJson(writer, value.invoice)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("RequestPayInvoice")
        append(')')
    }
}
