/*
 * Converts ValtatroRewardDto to and from JSON. fromJson scans the object key by key and fills
 * nullable locals by option index, skipping unknown keys. It builds the DTO only after endObject
 * and throws if any key was absent or held null. toJson writes all five keys in options order. One
 * long adapter serves id and sats_amount, and one double adapter serves both coordinates.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class ValtatroRewardDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValtatroRewardDto>() {
  /**
   * Indices 0 to 4 follow this order: id, title, sats_amount, location_lat, location_lon; the when
   * in fromJson depends on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "sats_amount",
      "location_lat", "location_lon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(ValtatroRewardDto)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ValtatroRewardDto {
    var id: Long? = null
    var title: String? = null
    var satsAmount: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        2 -> {
            satsAmount = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("satsAmount", "sats_amount", reader)
        }
        3 -> {
            // location_lat is read into latitude and location_lon into longitude; since both are
            // Doubles, mismatched option indices would swap the coordinates without any error.
            latitude = doubleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("latitude", "location_lat", reader)
        }
        4 -> {
            longitude = doubleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("longitude", "location_lon", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":1,"title":"a","sats_amount":5,"location_lat":0.5} reaches here with longitude
    // still null, so missingProperty throws for longitude, JSON name location_lon.
    return ValtatroRewardDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        satsAmount = satsAmount ?: throw Util.missingProperty("satsAmount", "sats_amount", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "location_lat", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "location_lon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValtatroRewardDto?) {
    // A null DTO is rejected; callers holding nullable values need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sats_amount")
    longAdapter.toJson(writer, value.satsAmount)
    writer.name("location_lat")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("location_lon")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
