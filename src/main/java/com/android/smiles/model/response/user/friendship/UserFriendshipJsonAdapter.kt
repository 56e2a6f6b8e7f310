/*
 * Converts UserFriendship to and from a JSON object with two keys. It hands foreign_user to a
 * ResponseUserInfo adapter and friendship to a Friendship adapter, both looked up from Moshi.
 * fromJson treats foreign_user as optional, so it may be absent or null, while friendship must
 * appear and be non-null or reading fails. toJson writes both keys in a fixed order.
 */
package com.android.smiles.model.response.user.friendship

import com.android.smiles.model.response.ResponseUserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UserFriendshipJsonAdapter(moshi: Moshi) : JsonAdapter<UserFriendship>() {
    /**
     * Index 0 is foreign_user and index 1 is friendship, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("foreign_user", "friendship")

    private val responseUserInfoAdapter: JsonAdapter<ResponseUserInfo?> =
        moshi.adapter(ResponseUserInfo::class.java, emptySet(), "foreignUser")

    private val friendshipAdapter: JsonAdapter<Friendship> =
        moshi.adapter(Friendship::class.java, emptySet(), "friendship")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserFriendship").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserFriendship {
        var foreignUser: ResponseUserInfo? = null
        var friendship: Friendship? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> foreignUser = responseUserInfoAdapter.fromJson(reader)
                1 -> {
                    friendship = friendshipAdapter.fromJson(reader)
                    // A JSON null for friendship fails right away instead of waiting for the final
                    // check.
                    if (friendship == null) {
                        throw Util.unexpectedNull("friendship", "friendship", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If friendship never appeared, missingProperty reports it after the whole object has been
        // consumed; a repeated key keeps its last value.
        return UserFriendship(
            foreignUser,
            friendship ?: throw Util.missingProperty("friendship", "friendship", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UserFriendship?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foreign_user")
        responseUserInfoAdapter.toJson(writer, value.foreignUser)
        writer.name("friendship")
        friendshipAdapter.toJson(writer, value.friendship)
        writer.endObject()
    }
}
