/*
 * Converts RequestActivationRequest to and from a JSON object with one required string key,
 * email_address; other keys are skipped.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestActivationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestActivationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "emailAddress")

  /**
   * Capacity 46 is the exact output length: a 21-character prefix, a 24-character name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RequestActivationRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RequestActivationRequest {
    // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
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
          if (emailAddress == null) {
            // An explicit JSON null fails here, while an absent key fails after the loop with
            // missingProperty.
            throw Util.unexpectedNull("emailAddress", "email_address", reader)
          }
        }
      }
    }
    reader.endObject()
    if (emailAddress == null) {
      throw Util.missingProperty("emailAddress", "email_address", reader)
    }

    return RequestActivationRequest(
        emailAddress = emailAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestActivationRequest?) {
    if (value_ == null) {
      // Only non-null values are accepted; wrapping the adapter in nullSafe lets null be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_address")
    this.stringAdapter.toJson(writer, value_.emailAddress)
    writer.endObject()
  }
}
