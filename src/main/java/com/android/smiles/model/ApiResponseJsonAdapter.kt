/*
 * Converts ApiResponse<T> to and from JSON objects with Moshi, handing each field to a sub-adapter
 * that is looked up once in the constructor. The constructor must receive exactly one Type, the
 * concrete argument for T, and that Type picks the adapter for "data". fromJson accepts keys in
 * any order, while toJson always writes all three keys in a fixed order.
 */
package com.android.smiles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * Indices 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "rewards", "status")

    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0],
        emptySet<Annotation>(), "data")

    /**
     * Uses the boxed Integer type, so a JSON null for rewards reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(), "rewards")

    private val nullableApiResponseStatusAdapter: JsonAdapter<ApiResponseStatus?> =
        moshi.adapter(ApiResponseStatus::class.java, emptySet<Annotation>(), "status")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        reader.beginObject()
        var data: T? = null
        var rewards: Int? = null
        var status: ApiResponseStatus? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an absent key leaves its field
            // null, since every property is nullable.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> rewards = nullableIntAdapter.fromJson(reader)
                2 -> status = nullableApiResponseStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: first the name, then its whole value, including any
                    // nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResponse<T>(
            data = data,
            rewards = rewards,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("rewards")
        nullableIntAdapter.toJson(writer, value.rewards)
        writer.name("status")
        nullableApiResponseStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity of 33 is exactly the length of the result: 21 characters for the prefix, 11 for
     * ApiResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
    }
}
