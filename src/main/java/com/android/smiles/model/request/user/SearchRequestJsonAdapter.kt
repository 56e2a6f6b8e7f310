/*
 * Reads and writes SearchRequest as a JSON object with one "query" field. fromJson walks the
 * object's names, matches each against the options table and hands the matching value to
 * stringAdapter. toJson writes the same single field.
 */
package com.android.smiles.model.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  override fun toString(): String = "GeneratedJsonAdapter(SearchRequest)"

  override fun fromJson(reader: JsonReader): SearchRequest {
    var query: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "query" and -1 for any other name. A repeated "query" key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchRequest(
        query = query
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }
}
