/*
 * Reads and writes a LocationPoint as a JSON object with keys long, lat and time, using Moshi's
 * primitive double and long adapters for the values. Reading accepts the keys in any order, skips
 * unknown keys, and fails on a null value or a key never seen.
 */
package tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [LocationPoint], in the form of the generated ones: all three keys required.
 */
class LocationPointJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPoint>() {
  /**
   * selectName returns the index into this list (0 long, 1 lat, 2 time) or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("long", "lat", "time")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "long")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "time")

  override fun toString(): String = "GeneratedJsonAdapter(LocationPoint)"

  override fun fromJson(reader: JsonReader): LocationPoint {
    var long: Double? = null
    var lat: Double? = null
    var time: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails at once through unexpectedNull, naming the key and the reader's path.
        0 -> long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long", reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
      }
    }
    reader.endObject()
    // Checked only after the whole object is read, so a missing key is reported once the rest has
    // parsed; a duplicate key keeps its last value.
    return LocationPoint(
      long ?: throw Util.missingProperty("long", "long", reader),
      lat ?: throw Util.missingProperty("lat", "lat", reader),
      time ?: throw Util.missingProperty("time", "time", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("long")
    doubleAdapter.toJson(writer, value_.long)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
