/*
 * Reads and writes RemoveFriendRequest as a JSON object whose only key, "foreign_user", carries
 * the user id. fromJson scans every name, keeps the last "foreign_user" value and skips unknown
 * keys together with their values. It constructs the request only after the object is closed, and
 * toJson always writes that one key.
 */
package com.android.smiles.model.request.user.friendship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RemoveFriendRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveFriendRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("foreign_user")

  private val foreignUserIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "foreignUserId")

  override fun fromJson(reader: JsonReader): RemoveFriendRequest {
    // Stays null until the key is read, which is how a missing key is told apart from a present
    // one at the end.
    var foreignUserId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            foreignUserId = foreignUserIdAdapter.fromJson(reader)
                ?: throw unexpectedNull("foreignUserId", "foreign_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoveFriendRequest(
        foreignUserId = foreignUserId ?: throw missingProperty("foreignUserId", "foreign_user",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoveFriendRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("foreign_user")
    foreignUserIdAdapter.toJson(writer, value_.foreignUserId)
    writer.endObject()
  }

  /**
   * 41 is 21 for the prefix, 19 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemoveFriendRequest").append(')') }
}
