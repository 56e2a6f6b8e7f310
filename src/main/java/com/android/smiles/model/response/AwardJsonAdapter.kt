/*
 * Converts Award objects to and from JSON objects whose keys match the property names. fromJson
 * requires all three keys. A JSON null for any of them throws unexpectedNull at once, and a key
 * that never appears throws missingProperty once the object closes.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AwardJsonAdapter(moshi: Moshi) : JsonAdapter<Award>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "iconResId",
      "awarded"
  )

  private val titleAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
  /**
   * These are primitive adapters, so iconResId must be a JSON number usable as an Int and awarded
   * must be a JSON boolean.
   */
  private val iconResIdAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "iconResId")
  private val awardedAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "awarded")

  override fun fromJson(reader: JsonReader): Award {
    reader.beginObject()
    var title: String? = null
    var iconResId: Int? = null
    var awarded: Boolean? = null
    while (reader.hasNext()) {
      // Branch numbers follow the order of the options table; unknown keys are skipped along with
      // their values.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> iconResId = iconResIdAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("iconResId","iconResId",reader)
        2 -> awarded = awardedAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("awarded","awarded",reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","awarded":true} ends with iconResId still null, so missingProperty is
    // thrown for iconResId.
    return Award(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        iconResId = iconResId ?: throw Util.missingProperty("iconResId", "iconResId", reader),
        awarded = awarded ?: throw Util.missingProperty("awarded", "awarded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Award?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("iconResId")
    iconResIdAdapter.toJson(writer, value_.iconResId)
    writer.name("awarded")
    awardedAdapter.toJson(writer, value_.awarded)
    writer.endObject()
  }

  /**
   * 27 = 21 + 5 + 1, the lengths of the three appended parts.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(")
    append("Award")
    append(')')
  }
}
