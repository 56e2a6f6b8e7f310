/*
 * Converts ListFriendshipsRequest to and from a JSON object whose one field, "accepted", has the
 * same name as the property. fromJson gathers the value in a nullable Boolean so a missing key can
 * be told apart from false, skips other keys, and throws if none was read. toJson writes the flag
 * through booleanAdapter.
 */
package com.android.smiles.model.request.user.friendship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListFriendshipsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListFriendshipsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accepted")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "accepted")

  override fun toString(): String = "GeneratedJsonAdapter(ListFriendshipsRequest)"

  override fun fromJson(reader: JsonReader): ListFriendshipsRequest {
    // Null until the key is read; an object like {"other": 1} leaves it null and ends in
    // missingProperty.
    var accepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
            "accepted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListFriendshipsRequest(
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListFriendshipsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accepted")
    booleanAdapter.toJson(writer, value_.accepted)
    writer.endObject()
  }
}
