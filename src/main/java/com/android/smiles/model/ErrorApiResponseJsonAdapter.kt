/*
 * Parses and writes ErrorApiResponse objects, requiring a non-null "status" object and skipping
 * any other keys. The nested status is read by Moshi's adapter for ApiResponseStatus, so a status
 * object with no code also fails.
 */
package com.android.smiles.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val apiResponseStatusAdapter: JsonAdapter<ApiResponseStatus> =
      moshi.adapter(ApiResponseStatus::class.java, emptySet<Annotation>(), "status")

  override fun fromJson(reader: JsonReader): ErrorApiResponse {
    reader.beginObject()
    var status: ApiResponseStatus? = null

	while (reader.hasNext()) {
      when (reader.selectName(options)) {
              // An explicit JSON null for status throws here, while an absent key throws after the
              // loop instead.
              0 -> status = apiResponseStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // So {} raises missingProperty, while {"status":{"code":401}} yields a status with a null
    // message.
    return ErrorApiResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    apiResponseStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ErrorApiResponse").append(')')
    }
  }
