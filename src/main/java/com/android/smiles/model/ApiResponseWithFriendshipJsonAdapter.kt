/*
 * Converts ApiResponseWithFriendship<T> to and from JSON with Moshi, following the same pattern as
 * the plain response adapter but with two extra friendship keys. The single Type passed in becomes
 * the adapter for data. Every other field has a fixed adapter built once in the constructor. All
 * five fields are nullable, so parsing never rejects a missing key, and toJson always emits the
 * five names in declaration order.
 */
package com.android.smiles.model

import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * ApiResponseWithFriendship json adapter
 */
class ApiResponseWithFriendshipJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponseWithFriendship<T>>() {
    init {
        // Throws IllegalArgumentException during construction if the caller passes zero types or
        // several, because only types[0] is used.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * Order matters: selectName returns the position of the matched key, so friendship_details is
     * 3 and friendship_list is 4 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "rewards",
        "status",
        "friendship_details",
        "friendship_list"
    )

    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0],
        emptySet<Annotation>(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(), "rewards")

    private val nullableApiResponseStatusAdapter: JsonAdapter<ApiResponseStatus?> =
        moshi.adapter(ApiResponseStatus::class.java, emptySet<Annotation>(), "status")

    /**
     * The last argument is the Kotlin property name, used in error messages; the JSON key stays
     * friendship_details.
     */
    private val nullableFriendshipDetailsAdapter: JsonAdapter<FriendshipDetails?> =
        moshi.adapter(FriendshipDetails::class.java, emptySet<Annotation>(), "friendshipDetails")

    /**
     * Builds the parameterized type List<ResponseUserInfo>, so Moshi resolves an element adapter
     * for each entry of friendship_list.
     */
    private val nullableListResponseUserInfoAdapter: JsonAdapter<List<ResponseUserInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResponseUserInfo::class.java),
            emptySet<Annotation>(), "friendshipList")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiResponseWithFriendship<T> {
        reader.beginObject()
        var data: T? = null
        var rewards: Int? = null
        var status: ApiResponseStatus? = null
        var friendshipDetails: FriendshipDetails? = null
        var friendshipList: List<ResponseUserInfo>? = null
        while (reader.hasNext()) {
            // For a body {"status":{...},"friendship_list":[]}, the loop sets status and an empty
            // list and leaves data, rewards and friendshipDetails null.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> rewards = nullableIntAdapter.fromJson(reader)
                2 -> status = nullableApiResponseStatusAdapter.fromJson(reader)
                3 -> friendshipDetails = nullableFriendshipDetailsAdapter.fromJson(reader)
                4 -> friendshipList = nullableListResponseUserInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResponseWithFriendship<T>(
            data = data,
            rewards = rewards,
            status = status,
            friendshipDetails = friendshipDetails,
            friendshipList = friendshipList
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiResponseWithFriendship<T>?) {
        if (value == null) {
            // A null root is rejected here; a nullSafe() wrapper handles null before this method
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("rewards")
        nullableIntAdapter.toJson(writer, value.rewards)
        writer.name("status")
        nullableApiResponseStatusAdapter.toJson(writer, value.status)
        writer.name("friendship_details")
        nullableFriendshipDetailsAdapter.toJson(writer, value.friendshipDetails)
        writer.name("friendship_list")
        nullableListResponseUserInfoAdapter.toJson(writer, value.friendshipList)
        writer.endObject()
    }

    /**
     * The capacity of 47 matches the output length: 21 prefix characters, 25 for the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ApiResponseWithFriendship").append(')')
    }
}
