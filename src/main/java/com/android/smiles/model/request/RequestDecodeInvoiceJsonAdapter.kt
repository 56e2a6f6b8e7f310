/*
 * Converts RequestDecodeInvoice to and from a JSON object whose only required key, invoice, holds
 * a string; unrecognized keys are skipped along with their values.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestDecodeInvoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestDecodeInvoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invoice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "invoice")

  /**
   * 42 is the exact length: a 21-character prefix, a 20-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RequestDecodeInvoice").append(')')
    }

  override fun fromJson(reader: JsonReader): RequestDecodeInvoice {
    var invoice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for invoice and -1 for any other key.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          invoice = this.stringAdapter.fromJson(reader)
          // Rejects an explicit null here; a missing key is caught after endObject instead.
          if (invoice == null) {
            throw Util.unexpectedNull("invoice", "invoice", reader)
          }
        }
      }
    }
    reader.endObject()
    if (invoice == null) {
      throw Util.missingProperty("invoice", "invoice", reader)
    }

    // invoice is smart-cast to String after the missing-key check.
    return RequestDecodeInvoice(
        invoice = invoice
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestDecodeInvoice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoice")
    this.stringAdapter.toJson(writer, value_.invoice)
    writer.endObject()
  }
}
