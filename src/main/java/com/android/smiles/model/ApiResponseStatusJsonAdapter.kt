/*
 * Reads and writes ApiResponseStatus JSON objects through Moshi. The "code" key must be present
 * and non-null, while "message" may be missing or null. Unknown keys are skipped, and toJson
 * writes code and then message.
 */
package com.android.smiles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResponseStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ApiResponseStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * Uses the primitive int adapter: code has no null form, unlike the boxed Integer used for
   * rewards in the response adapters.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet<Annotation>(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "message")

  override fun fromJson(reader: JsonReader): ApiResponseStatus {
    reader.beginObject()
    var code_: Int? = null
    var message: String? = null
	while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null code fails at once with a JsonDataException naming the field, instead of being
        // left for the missing-property check below.
        0 -> code_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"message":"x"} with no code reaches this point and throws missingProperty.
    return ApiResponseStatus(
        code = code_ ?: throw Util.missingProperty("code", "code", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiResponseStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiResponseStatus").append(')')
    }
  }
