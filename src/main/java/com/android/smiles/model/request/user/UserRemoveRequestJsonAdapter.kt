/*
 * Maps UserRemoveRequest to and from a JSON object holding only "removal_code". fromJson loops
 * over every name, keeps the value for the known key through stringAdapter and skips anything
 * else. It builds the object only after the closing brace is read. toJson emits the one field.
 */
package com.android.smiles.model.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRemoveRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRemoveRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("removal_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "removalCode")

  override fun toString(): String = "GeneratedJsonAdapter(UserRemoveRequest)"

  override fun fromJson(reader: JsonReader): UserRemoveRequest {
    var removalCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "removal_code" is rejected here; a missing key is only detected
        // after the loop.
        0 -> removalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removalCode",
            "removal_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects or arrays, so unknown fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserRemoveRequest(
        removalCode = removalCode ?: throw Util.missingProperty("removalCode", "removal_code",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserRemoveRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("removal_code")
    stringAdapter.toJson(writer, value_.removalCode)
    writer.endObject()
  }
}
