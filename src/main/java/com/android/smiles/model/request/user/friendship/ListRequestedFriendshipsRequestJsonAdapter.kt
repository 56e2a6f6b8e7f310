/*
 * Converts a ListRequestedFriendshipsRequest to and from a JSON object with one key, "direction",
 * and hands the value to the Direction adapter that Moshi supplies. Reading walks the object's
 * names once and keeps the last direction seen. It builds the request only after endObject, so a
 * missing or null direction fails with a Moshi exception instead of producing a partial object.
 */
package com.android.smiles.model.request.user.friendship

import com.android.smiles.model.Direction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ListRequestedFriendshipsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListRequestedFriendshipsRequest>() {
  /**
   * selectName returns 0 when the next name is "direction" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction")

  private val directionAdapter: JsonAdapter<Direction> =
      moshi.adapter(Direction::class.java, emptySet(), "direction")

  override fun fromJson(reader: JsonReader): ListRequestedFriendshipsRequest {
    var direction: Direction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            direction = directionAdapter.fromJson(reader)
                ?: throw unexpectedNull("direction", "direction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is reported here through missingProperty, while an explicit JSON null has
    // already failed in the loop through unexpectedNull.
    return ListRequestedFriendshipsRequest(
        direction = direction ?: throw missingProperty("direction", "direction", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListRequestedFriendshipsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direction")
    directionAdapter.toJson(writer, value_.direction)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length of the result: 21 for the prefix, 31 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ListRequestedFriendshipsRequest").append(')') }
}
