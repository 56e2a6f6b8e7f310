/*
 * Reads and writes MessagesReadByIdRequest as an object whose message_ids key holds an array of
 * longs, skipping unknown keys.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessagesReadByIdRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesReadByIdRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message_ids")

  /**
   * Built for List<Long> with the boxed Long type, since list elements are objects.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "messageIds")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MessagesReadByIdRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): MessagesReadByIdRequest {
    // Stays null until message_ids is read. If the key repeats, the last value wins.
    var messageIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          messageIds = this.listOfLongAdapter.fromJson(reader)
          if (messageIds == null) {
            // An explicit JSON null is rejected here, while an absent key is reported by
            // missingProperty after the loop, so the two failures give different messages.
            throw Util.unexpectedNull("messageIds", "message_ids", reader)
          }
        }
      }
    }
    reader.endObject()
    if (messageIds == null) {
      throw Util.missingProperty("messageIds", "message_ids", reader)
    }

    return MessagesReadByIdRequest(
        messageIds = messageIds
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagesReadByIdRequest?) {
    if (value_ == null) {
      // A null input throws; callers that need to write null must use the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_ids")
    this.listOfLongAdapter.toJson(writer, value_.messageIds)
    writer.endObject()
  }
}
