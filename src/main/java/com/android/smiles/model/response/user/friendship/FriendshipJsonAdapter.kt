/*
 * Converts Friendship to and from a JSON object through three delegates from Moshi: a primitive
 * long adapter, a primitive boolean adapter and a boxed nullable long adapter. fromJson gathers
 * each key into a nullable local and fails on an explicit null for any required property. After
 * the object closes, it also fails for any required property that never appeared; only
 * accepted_date may be null or missing. toJson writes all six keys in a fixed order.
 */
package com.android.smiles.model.response.user.friendship

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class FriendshipJsonAdapter(moshi: Moshi) : JsonAdapter<Friendship>() {
    /**
     * Indices 0 to 5 map to the when branches in fromJson, so reordering these names requires
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userid", "foreign_user", "accepted",
        "create_date", "accepted_date")

    /**
     * Shared by all four required long fields: id, userid, foreign_user and create_date.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "accepted")

    /**
     * The boxed type lets accepted_date hold a JSON null, unlike the primitive adapter above.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "acceptedDate")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Friendship").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Friendship {
        // Nullable locals let the final step tell an absent key from one that was read.
        var id: Long? = null
        var userId: Long? = null
        var foreignUser: Long? = null
        var accepted: Boolean? = null
        var createDate: Long? = null
        var acceptedDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // Guards against a delegate returning null for a required field; the error
                    // names both the Kotlin property and its JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 ->
                {
                    userId = longAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userid", reader)
                    }
                }
                2 ->
                {
                    foreignUser = longAdapter.fromJson(reader)
                    if (foreignUser == null) {
                        throw Util.unexpectedNull("foreignUser", "foreign_user",
                            reader)
                    }
                }
                3 -> {
                    accepted = booleanAdapter.fromJson(reader)
                    if (accepted == null) {
                        throw Util.unexpectedNull("accepted", "accepted", reader)
                    }
                }
                4 -> {
                    createDate = longAdapter.fromJson(reader)
                    if (createDate == null) {
                        throw Util.unexpectedNull("createDate", "create_date", reader)
                    }
                }
                // accepted_date alone has no null check, so a JSON null or an absent key both
                // leave it null.
                5 -> acceptedDate = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so input key order is irrelevant and a repeated key keeps its
        // last value; an object lacking userid, for example, fails here.
        return Friendship(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userid",
                reader),
            foreignUser = foreignUser ?: throw Util.missingProperty("foreignUser",
                "foreign_user", reader),
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
            createDate = createDate ?: throw Util.missingProperty("createDate",
                "create_date", reader),
            acceptedDate = acceptedDate
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Friendship?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("userid")
        longAdapter.toJson(writer, value.userId)
        writer.name("foreign_user")
        longAdapter.toJson(writer, value.foreignUser)
        writer.name("accepted")
        booleanAdapter.toJson(writer, value.accepted)
        writer.name("create_date")
        longAdapter.toJson(writer, value.createDate)
        writer.name("accepted_date")
        nullableLongAdapter.toJson(writer, value.acceptedDate)
        writer.endObject()
    }
}
