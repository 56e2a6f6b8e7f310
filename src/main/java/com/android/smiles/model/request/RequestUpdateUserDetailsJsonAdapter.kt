/*
 * Converts RequestUpdateUserDetails to and from a JSON object whose seven keys match the property
 * names. fromJson fills one nullable local per key, using a String adapter for six of them and a
 * Boolean adapter for private_user, and builds the object only after the whole object is read.
 * Every key is required and may not be null. toJson writes the seven keys in a fixed order.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class RequestUpdateUserDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestUpdateUserDetails>() {
  /**
   * selectName returns each key's position in this list, from 0 for "city" to 6 for
   * "private_user", matching the cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "bio", "instagram",
      "telegram", "twitter", "website", "private_user")

  /**
   * The "city" argument names one field, yet this adapter reads and writes all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "private_user")

  override fun fromJson(reader: JsonReader): RequestUpdateUserDetails {
    var city: String? = null
    var bio: String? = null
    var instagram: String? = null
    var telegram: String? = null
    var twitter: String? = null
    var website: String? = null
    var privateUser: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        1 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
        2 -> instagram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instagram",
            "instagram", reader)
        3 -> telegram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("telegram",
            "telegram", reader)
        4 -> twitter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitter",
            "twitter", reader)
        5 -> website = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("website",
            "website", reader)
        // Nulls are rejected per key as it is read; a later duplicate key overwrites the earlier
        // value.
        6 -> privateUser = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("private_user", "private_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null. The checks run in argument order, so {} reports
    // "city" first, and a body lacking only "website" reports "website".
    return RequestUpdateUserDetails(
        city = city ?: throw Util.missingProperty("city", "city", reader),
        bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
        instagram = instagram ?: throw Util.missingProperty("instagram", "instagram", reader),
        telegram = telegram ?: throw Util.missingProperty("telegram", "telegram", reader),
        twitter = twitter ?: throw Util.missingProperty("twitter", "twitter", reader),
        website = website ?: throw Util.missingProperty("website", "website", reader),
        private_user = privateUser ?: throw Util.missingProperty("private_user", "private_user",
            reader)
    )
  }

  /**
   * Writes keys in the same order as the options list; a null value throws instead of writing a
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RequestUpdateUserDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("instagram")
    stringAdapter.toJson(writer, value_.instagram)
    writer.name("telegram")
    stringAdapter.toJson(writer, value_.telegram)
    writer.name("twitter")
    stringAdapter.toJson(writer, value_.twitter)
    writer.name("website")
    stringAdapter.toJson(writer, value_.website)
    writer.name("private_user")
    booleanAdapter.toJson(writer, value_.private_user)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RequestUpdateUserDetails").append(')') }
}
