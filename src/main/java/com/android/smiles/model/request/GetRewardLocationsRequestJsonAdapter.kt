/*
 * Converts GetRewardLocationsRequest to and from a JSON object with four numeric keys: lat_min,
 * lat_max, lon_min and lon_max. fromJson stores each value by its selectName index and skips other
 * keys. After endObject it requires all four to be present and non-null. toJson writes them in the
 * same fixed order through one shared double adapter.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter for [GetRewardLocationsRequest].
 */
public class GetRewardLocationsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRewardLocationsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat_min", "lat_max", "lon_min",
      "lon_max")

  /**
   * One adapter serves all four fields, since they are all Double.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "latMin")

  /**
   * 47 = 21 prefix + 25 name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetRewardLocationsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): GetRewardLocationsRequest {
    var latMin: Double? = null
    var latMax: Double? = null
    var lonMin: Double? = null
    var lonMax: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON number such as 12 or 12.5 is read as a Double; a null throws here.
        0 -> latMin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latMin",
            "lat_min", reader)
        1 -> latMax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latMax",
            "lat_max", reader)
        2 -> lonMin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lonMin",
            "lon_min", reader)
        3 -> lonMax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lonMax",
            "lon_max", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values pass through unchanged, so nothing here checks that lat_min is below lat_max. A body
    // with lat_min 10 and lat_max 5 still builds.
    return GetRewardLocationsRequest(
        latMin = latMin ?: throw Util.missingProperty("latMin", "lat_min", reader),
        latMax = latMax ?: throw Util.missingProperty("latMax", "lat_max", reader),
        lonMin = lonMin ?: throw Util.missingProperty("lonMin", "lon_min", reader),
        lonMax = lonMax ?: throw Util.missingProperty("lonMax", "lon_max", reader)
    )
  }

  /**
   * A null value throws NullPointerException rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: GetRewardLocationsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat_min")
    doubleAdapter.toJson(writer, value.latMin)
    writer.name("lat_max")
    doubleAdapter.toJson(writer, value.latMax)
    writer.name("lon_min")
    doubleAdapter.toJson(writer, value.lonMin)
    writer.name("lon_max")
    doubleAdapter.toJson(writer, value.lonMax)
    writer.endObject()
  }
}
