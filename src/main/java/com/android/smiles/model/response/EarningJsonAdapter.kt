/*
 * Reads and writes Earning as a JSON object keyed activityType and text. The keys equal the
 * property names because Earning has no @Json renames. ActivityType values go through whatever
 * adapter the Moshi instance supplies for that type, so their JSON form is set outside this class.
 * Both fields are required, and a null or absent value throws.
 */
package com.android.smiles.model.response

import com.android.smiles.model.ActivityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class EarningJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Earning>() {
  /**
   * Index 0 is activityType and index 1 is text in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityType", "text")

  private val activityTypeAdapter: JsonAdapter<ActivityType> =
      moshi.adapter(ActivityType::class.java, emptySet(), "activityType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(Earning)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Earning {
    var activityType: ActivityType? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            activityType = activityTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("activityType", "activityType", reader)
        }
        1 -> {
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are missing, missingProperty reports activityType, because the arguments are
    // checked in the order written.
    return Earning(
        activityType = activityType ?: throw Util.missingProperty("activityType", "activityType",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Earning?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, activityType first.
    writer.beginObject()
    writer.name("activityType")
    activityTypeAdapter.toJson(writer, value.activityType)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
