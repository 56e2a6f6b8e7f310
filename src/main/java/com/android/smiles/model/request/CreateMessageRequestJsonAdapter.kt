/*
 * Maps CreateMessageRequest to and from JSON with two required longs, receiver_id and sats, and
 * two optional strings, message and gif. fromJson reads the keys in any order and rejects required
 * values that are null or absent. The optional values may stay null. toJson writes all four keys
 * in a fixed order, reusing the long adapter and the nullable string adapter created from the
 * Moshi instance.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter for [CreateMessageRequest].
 */
public class CreateMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateMessageRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("receiver_id", "sats", "message",
      "gif")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "receiverId")

  /**
   * Typed String? so that a JSON null is returned as null instead of throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  /**
   * Capacity 42 = 21 prefix + 20 name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateMessageRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateMessageRequest {
    var receiverId: Long? = null
    var sats: Long? = null
    var message: String? = null
    var gif: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> receiverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverId",
            "receiver_id", reader)
        1 -> sats = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sats", "sats",
            reader)
        // No null check here: an explicit null and a missing key both leave message null.
        2 -> message = stringAdapter.fromJson(reader)
        3 -> gif = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateMessageRequest(
        receiverId = receiverId ?: throw Util.missingProperty("receiverId", "receiver_id",
            reader),
        sats = sats ?: throw Util.missingProperty("sats", "sats", reader),
        message = message,
        gif = gif
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateMessageRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiver_id")
    longAdapter.toJson(writer, value.receiverId)
    writer.name("sats")
    longAdapter.toJson(writer, value.sats)
    // A null message or gif is passed to the writer as a null value. Whether the key then appears
    // depends on the writer's serializeNulls setting.
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("gif")
    stringAdapter.toJson(writer, value.gif)
    writer.endObject()
  }
}
