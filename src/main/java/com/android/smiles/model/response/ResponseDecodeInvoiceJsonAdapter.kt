/*
 * Reads and writes ResponseDecodeInvoice as a JSON object with "num_satoshis" and "destination"
 * keys through Moshi. fromJson loops over the object's names, routes each match to the int or
 * string adapter and skips any other key. It builds the object only once both fields have been
 * seen. toJson emits the same two keys in declaration order, with no check of the values.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponseDecodeInvoiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseDecodeInvoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("num_satoshis", "destination")

  /**
   * The primitive int adapter needs a JSON number that fits an Int with no fraction, so 2500
   * parses but 2.5 or 3000000000 throws.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "num_satoshis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destination")

  public override fun fromJson(reader: JsonReader): ResponseDecodeInvoice {
    var numSatoshis: Int? = null
    var destination: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> numSatoshis = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num_satoshis",
            "num_satoshis", reader)
        1 -> destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination",
            "destination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"destination":"x"} reaches here with numSatoshis still null and throws a
    // missing-property error naming num_satoshis.
    return ResponseDecodeInvoice(
        num_satoshis = numSatoshis ?: throw Util.missingProperty("num_satoshis", "num_satoshis",
            reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseDecodeInvoice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num_satoshis")
    intAdapter.toJson(writer, value_.num_satoshis)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResponseDecodeInvoice").append(')') }
}
