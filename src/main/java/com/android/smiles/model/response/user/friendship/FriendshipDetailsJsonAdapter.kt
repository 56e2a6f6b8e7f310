/*
 * Converts FriendshipDetails to and from a JSON object, matching its three keys against a fixed
 * options table and delegating every value to one Friendship adapter looked up from Moshi.
 * fromJson starts all three fields as null, fills whichever keys appear and skips unknown ones. It
 * builds the object after the closing brace, so absent keys stay null. toJson writes all three
 * keys in a fixed order, passing each possibly null field to the delegate.
 */
package com.android.smiles.model.response.user.friendship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class FriendshipDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FriendshipDetails>() {
    /**
     * Indices follow this order in fromJson: 0 established, 1 incoming, 2 outgoing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
        "established_friendship",
        "incoming_friendship_request",
        "outgoing_friendship_request"
    )

    /**
     * Shared by all three keys, since each holds a nullable Friendship.
     */
    private val friendshipAdapter: JsonAdapter<Friendship?> =
        moshi.adapter(Friendship::class.java, emptySet(), "establishedFriendship")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FriendshipDetails").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FriendshipDetails {
        var establishedFriendship: Friendship? = null
        var incomingFriendshipRequest: Friendship? = null
        var outgoingFriendshipRequest: Friendship? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> establishedFriendship = friendshipAdapter.fromJson(reader)
                1 -> incomingFriendshipRequest = friendshipAdapter.fromJson(reader)
                2 -> outgoingFriendshipRequest = friendshipAdapter.fromJson(reader)
                -1 -> {
                    // On -1, selectName leaves the unknown name unconsumed, so skipName then
                    // skipValue step past the whole entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FriendshipDetails(
            establishedFriendship,
            incomingFriendshipRequest,
            outgoingFriendshipRequest
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FriendshipDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("established_friendship")
        friendshipAdapter.toJson(writer, value.establishedFriendship)
        writer.name("incoming_friendship_request")
        friendshipAdapter.toJson(writer, value.incomingFriendshipRequest)
        writer.name("outgoing_friendship_request")
        friendshipAdapter.toJson(writer, value.outgoingFriendshipRequest)
        writer.endObject()
    }
}
