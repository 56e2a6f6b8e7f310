/*
 * Parses and writes ResponsePayInvoiceDecoded as a JSON object keyed "description" and
 * "num_satoshis". It is the nested parser that ResponsePayInvoiceJsonAdapter reaches through Moshi
 * for its "decoded" field. The locals start as null so that fromJson can tell a key never seen
 * from one that was read. Keys outside options are dropped whole, nested objects included. Output
 * always lists description before num_satoshis.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponsePayInvoiceDecodedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponsePayInvoiceDecoded>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "num_satoshis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "num_satoshis")

  public override fun fromJson(reader: JsonReader): ResponsePayInvoiceDecoded {
    var description: String? = null
    var numSatoshis: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // As with any Int field, a fractional or out-of-range number fails here instead of being
        // truncated.
        1 -> numSatoshis = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num_satoshis",
            "num_satoshis", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, so an unknown key holding a nested object or
          // array is passed over and the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponsePayInvoiceDecoded(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        num_satoshis = numSatoshis ?: throw Util.missingProperty("num_satoshis", "num_satoshis",
            reader)
    )
  }

  /**
   * Accepts only non-null values; a caller that may hold null must use the nullSafe() wrapper
   * named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: ResponsePayInvoiceDecoded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("num_satoshis")
    intAdapter.toJson(writer, value_.num_satoshis)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResponsePayInvoiceDecoded").append(')') }
}
