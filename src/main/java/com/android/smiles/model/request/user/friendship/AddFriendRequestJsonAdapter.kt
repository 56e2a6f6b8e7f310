/*
 * Reads and writes AddFriendRequest as a JSON object with a single "userid" number. fromJson
 * collects that field into a nullable Long while skipping unknown names, and builds the request
 * only if the field was present and non-null. toJson writes it back under the same key.
 */
package com.android.smiles.model.request.user.friendship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFriendRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFriendRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(AddFriendRequest)"

  override fun fromJson(reader: JsonReader): AddFriendRequest {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"userid": null} fails here; {"userid": 5, "userid": 7} yields id 7, since each match
        // overwrites the last.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "userid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddFriendRequest(
        id = id ?: throw Util.missingProperty("id", "userid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddFriendRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
