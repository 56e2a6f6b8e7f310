/*
 * Turns AcceptFriendshipRequest into the JSON object {"foreign_user": <long>} and back. fromJson
 * reads the field into a nullable Long so it can tell a missing key from a present one, then fails
 * if the key never came. toJson writes the id through longAdapter.
 */
package com.android.smiles.model.request.user.friendship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptFriendshipRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcceptFriendshipRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("foreign_user")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "foreignUserId")

  override fun toString(): String = "GeneratedJsonAdapter(AcceptFriendshipRequest)"

  override fun fromJson(reader: JsonReader): AcceptFriendshipRequest {
    var foreignUserId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the id is an error, since foreignUserId is a non-null Long; for example
        // {"foreign_user": null} throws here rather than after the loop.
        0 -> foreignUserId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("foreignUserId", "foreign_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails with missingProperty for an input such as {}.
    return AcceptFriendshipRequest(
        foreignUserId = foreignUserId ?: throw Util.missingProperty("foreignUserId", "foreign_user",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AcceptFriendshipRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("foreign_user")
    longAdapter.toJson(writer, value_.foreignUserId)
    writer.endObject()
  }
}
