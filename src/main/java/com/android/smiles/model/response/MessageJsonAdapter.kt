/*
 * Turns a JSON object with eight fixed keys into a Message, and back. fromJson collects each value
 * into a nullable local as its key appears, skips keys it does not know, and builds the Message
 * after the object closes. Every field except message_text and gif must be present and non-null.
 * toJson writes all eight keys in the same order as the options list.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message>() {
    /**
     * The index of each name is the branch number in fromJson, so inserting or reordering names
     * changes which local each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "timestamp",
            "sender_id",
            "receiver_id",
            "message_text",
            "gif",
            "sats",
            "is_read",
        )

    /**
     * One long adapter serves id, timestamp, sender_id, receiver_id and sats.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by message_text and gif, the only two fields that may be absent or null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageText")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRead")

    override fun fromJson(reader: JsonReader): Message {
        reader.beginObject()

        // Each local starts null so that a key missing from the JSON can be detected once reading
        // ends.
        var id: Long? = null
        var timestamp: Long? = null
        var senderId: Long? = null
        var receiverId: Long? = null
        var messageText: String? = null
        var gif: String? = null
        var sats: Long? = null
        var isRead: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field rejects an explicit JSON null at once; "sender_id": null,
                // for example, reports the property senderId and the key sender_id.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> senderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId", "sender_id", reader)
                3 -> receiverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverId", "receiver_id", reader)
                4 -> messageText = stringAdapter.fromJson(reader)
                5 -> gif = stringAdapter.fromJson(reader)
                6 -> sats = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sats", "sats", reader)
                7 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "is_read", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped. This keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in argument order and the first missing one throws; an
        // object without both timestamp and sats reports timestamp.
        return Message(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            senderId = senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
            receiverId = receiverId ?: throw Util.missingProperty("receiverId", "receiver_id", reader),
            messageText = messageText,
            gif = gif,
            sats = sats ?: throw Util.missingProperty("sats", "sats", reader),
            isRead = isRead ?: throw Util.missingProperty("isRead", "is_read", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Message?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null messageText or gif values are handed to the string adapter rather than left out, so
        // every key is always written.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("sender_id")
        longAdapter.toJson(writer, value_.senderId)
        writer.name("receiver_id")
        longAdapter.toJson(writer, value_.receiverId)
        writer.name("message_text")
        stringAdapter.toJson(writer, value_.messageText)
        writer.name("gif")
        stringAdapter.toJson(writer, value_.gif)
        writer.name("sats")
        longAdapter.toJson(writer, value_.sats)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the length of "GeneratedJsonAdapter(Message)": 21 plus 7 plus 1.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Message").append(')')
        }
}
