/*
 * Converts RequestEmailActivation to and from a JSON object with one required string key,
 * email_address, which matches the property name; other keys are skipped.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestEmailActivationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestEmailActivation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email_address")

  /**
   * Capacity 44 equals 21 + 22 + 1, the exact output length.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RequestEmailActivation").append(')')
    }

  override fun fromJson(reader: JsonReader): RequestEmailActivation {
    // The local name differs from the property, but both error calls report email_address as the
    // property and the key.
    var emailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          emailAddress = this.stringAdapter.fromJson(reader)
          // A JSON null for the key fails at once, while an absent key fails after the loop, so
          // the two cases give distinct errors.
          if (emailAddress == null) {
            throw Util.unexpectedNull("email_address", "email_address", reader)
          }
        }
      }
    }
    reader.endObject()
    if (emailAddress == null) {
      throw Util.missingProperty("email_address", "email_address", reader)
    }

    return RequestEmailActivation(
        email_address = emailAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestEmailActivation?) {
    if (value_ == null) {
      // Null values are refused; nullSafe is the way to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_address")
    this.stringAdapter.toJson(writer, value_.email_address)
    writer.endObject()
  }
}
