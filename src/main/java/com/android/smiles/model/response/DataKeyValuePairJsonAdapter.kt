/*
 * Reads and writes DataKeyValuePair as a JSON object with the keys key and value, using one string
 * adapter for both. Unlike the other response adapters here it has no missing-property or null
 * checks, so an absent key just leaves its property null.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems")
class DataKeyValuePairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataKeyValuePair>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = "GeneratedJsonAdapter(DataKeyValuePair)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): DataKeyValuePair {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Whatever the string adapter returns is stored as is, with no unexpectedNull check.
        0 -> key = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataKeyValuePair(
        key = key,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: DataKeyValuePair?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    // Nullable properties go straight to the string adapter, so that adapter decides how a null
    // key or value is written.
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
