/*
 * Converts RequestUpdateEmail to and from a JSON object with the single required key
 * "email_address". fromJson skips other keys and keeps the last value if the key repeats. toJson
 * writes just that key and throws on a null value.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class RequestUpdateEmailJsonAdapter(moshi: Moshi) : JsonAdapter<RequestUpdateEmail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email_address")

  override fun fromJson(reader: JsonReader): RequestUpdateEmail {
    var emailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, instead of reaching the missing-property check below.
        0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("email_address", "email_address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // emailAddress is still null here only when the key never appeared, so {} throws a
    // missing-property error.
    return RequestUpdateEmail(
        email_address = emailAddress ?: throw Util.missingProperty("email_address",
            "email_address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestUpdateEmail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_address")
    stringAdapter.toJson(writer, value_.email_address)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 for the prefix, 18 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RequestUpdateEmail").append(')') }
}
