/*
 * Reads and writes the ResponsePayInvoice wrapper, whose single "decoded" key holds an object
 * passed to the ResponsePayInvoiceDecoded adapter in both directions. Parsing opens the outer
 * object and lets decodedAdapter consume the inner object completely. Any other key is skipped,
 * and decoded must have been present by the closing brace.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponsePayInvoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponsePayInvoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("decoded")

  private val decodedAdapter: JsonAdapter<ResponsePayInvoiceDecoded> =
      moshi.adapter(ResponsePayInvoiceDecoded::class.java, emptySet(), "decoded")

  public override fun fromJson(reader: JsonReader): ResponsePayInvoice {
    var decoded: ResponsePayInvoiceDecoded? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"decoded":null} throws an unexpected-null error here, whereas {} passes the
        // loop and fails at the missingProperty check below.
        0 -> decoded = decodedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decoded",
            "decoded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponsePayInvoice(
        decoded = decoded ?: throw Util.missingProperty("decoded", "decoded", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponsePayInvoice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decoded")
    decodedAdapter.toJson(writer, value_.decoded)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponsePayInvoice").append(')') }
}
