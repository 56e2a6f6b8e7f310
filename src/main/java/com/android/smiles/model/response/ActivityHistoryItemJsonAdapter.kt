/*
 * Converts ActivityHistoryItem to and from JSON with the keys "id", "date", "comps" and "steps",
 * each handled by the adapter Moshi gives for its type. Because id has a default, fromJson records
 * in a bit mask whether that key was seen. If it was, the ordinary constructor runs; if not, a
 * reflected synthetic constructor is called so that Kotlin fills in the default. The other three
 * keys are required and must be non-null.
 */
package com.android.smiles.model.response

import com.android.smiles.helpers.DateComps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class ActivityHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityHistoryItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "comps", "steps")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val compsAdapter: JsonAdapter<DateComps> = moshi.adapter(DateComps::class.java,
      emptySet(), "comps")

  private val stepsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "steps")

  @Volatile
  private var constructorRef: Constructor<ActivityHistoryItem>? = null

  override fun fromJson(reader: JsonReader): ActivityHistoryItem {
    // When the key is absent, this 0 is still passed, but the mask tells the constructor to ignore
    // it.
    var id: Long = 0
    var date: Date? = null
    var comps: DateComps? = null
    var steps: Int? = null
    reader.beginObject()
    // Holds one bit per defaulted parameter and starts with every bit set (-1); bit 0 belongs to
    // id.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          // Clears bit 0: -1 and ~1 gives -2, meaning id was supplied.
          mask0 = mask0 and 1.inv()
        }
        1 -> date = dateAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        2 -> comps = compsAdapter.fromJson(reader) ?: throw unexpectedNull("comps", "comps", reader)
        3 -> steps = stepsAdapter.fromJson(reader) ?: throw unexpectedNull("steps", "steps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means every defaulted parameter was supplied, so the plain constructor can be used
    // without reflection.
    if (mask0 == -2) {
      return ActivityHistoryItem(
          id = id,
          date = date ?: throw missingProperty("date", "date", reader),
          comps = comps ?: throw missingProperty("comps", "comps", reader),
          steps = steps ?: throw missingProperty("steps", "steps", reader)
      )
    }
    // The synthetic constructor takes the four properties, then the Int mask and the marker, and
    // getDeclaredConstructor must list exactly these types.
    val localConstructor: Constructor<ActivityHistoryItem> = this.constructorRef ?:
        ActivityHistoryItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Date::class.java, DateComps::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // For example, an object with only date, comps and steps leaves mask0 at -1, so id takes its
    // default.
    return localConstructor.newInstance(
        id,
        date ?: throw missingProperty("date", "date", reader),
        comps ?: throw missingProperty("comps", "comps", reader),
        steps ?: throw missingProperty("steps", "steps", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityHistoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("comps")
    compsAdapter.toJson(writer, value_.comps)
    writer.name("steps")
    stepsAdapter.toJson(writer, value_.steps)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ActivityHistoryItem").append(')') }
}
