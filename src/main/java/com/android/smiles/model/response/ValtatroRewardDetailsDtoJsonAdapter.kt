/*
 * Maps ValtatroRewardDetailsDto to and from a JSON object with snake_case keys. fromJson reads
 * each known key into a nullable local through one of four delegate adapters, skips unknown keys,
 * and then builds the DTO. toJson writes the eight keys back in the table's order, reusing the
 * same adapters.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValtatroRewardDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValtatroRewardDetailsDto>() {

  private val options = JsonReader.Options.of(
    "id",
    "title",
    "sats_amount",
    "location_lat",
    "location_lon",
    "sponsor_logo_hash",
    "winning_text",
    "sponsor_url")

  /**
   * This primitive long adapter is shared by id and sats_amount in both directions.
   */
  private val idAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
  private val titleAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
  /**
   * One primitive double adapter serves both location_lat and location_lon.
   */
  private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "latitude")
  /**
   * One nullable string adapter serves the sponsor logo hash, winning text and sponsor URL keys.
   */
  private val logoHashAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "logoHash")

  override fun fromJson(reader: JsonReader): ValtatroRewardDetailsDto {
    reader.beginObject()
    var id: Long? = null
    var title: String? = null
    var satsAmount: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var logoHash: String? = null
    var winningText: String? = null
    var sponsorUrl: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The five required keys fail at once on JSON null, while the three optional keys below
        // keep null as their value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> satsAmount = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("satsAmount", "sats_amount", reader)
        3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "location_lat", reader)
        4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "location_lon", reader)
        5 -> logoHash = logoHashAdapter.fromJson(reader)
        6 -> winningText = logoHashAdapter.fromJson(reader)
        7 -> sponsorUrl = logoHashAdapter.fromJson(reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with id, title, sats_amount and location_lat but no location_lon throws
    // missingProperty for longitude. Omitting sponsor_url just leaves it null.
    return ValtatroRewardDetailsDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      satsAmount = satsAmount ?: throw Util.missingProperty("satsAmount", "sats_amount", reader),
      latitude = latitude ?: throw Util.missingProperty("latitude", "location_lat", reader),
      longitude = longitude ?: throw Util.missingProperty("longitude", "location_lon", reader),
      logoHash = logoHash,
      winningText = winningText,
      sponsorUrl = sponsorUrl,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValtatroRewardDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The five required properties are non-null here, so only the last three can reach the writer
    // as null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("sats_amount")
    idAdapter.toJson(writer, value_.satsAmount)
    writer.name("location_lat")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("location_lon")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("sponsor_logo_hash")
    logoHashAdapter.toJson(writer, value_.logoHash)
    writer.name("winning_text")
    logoHashAdapter.toJson(writer, value_.winningText)
    writer.name("sponsor_url")
    logoHashAdapter.toJson(writer, value_.sponsorUrl)
    writer.endObject()
  }

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "ValtatroRewardDetailsDto" + 1 for ")".
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(")
    append("ValtatroRewardDetailsDto")
    append(')')
  }
}
