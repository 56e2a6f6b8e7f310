/*
 * Converts RequestFCMCreateToken to and from a JSON object holding one required string, token; any
 * other key is skipped along with its value.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestFCMCreateTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestFCMCreateToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  /**
   * 43 is the exact length: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RequestFCMCreateToken").append(')')
    }

  override fun fromJson(reader: JsonReader): RequestFCMCreateToken {
    // Null until the token key is read; if the key repeats, the last value is kept.
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = this.stringAdapter.fromJson(reader)
          // An explicit null fails here, while a missing key fails after endObject through
          // missingProperty.
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
      }
    }
    reader.endObject()
    if (token == null) {
      throw Util.missingProperty("token", "token", reader)
    }

    return RequestFCMCreateToken(
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestFCMCreateToken?) {
    if (value_ == null) {
      // Throws on null; wrap the adapter with nullSafe to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
