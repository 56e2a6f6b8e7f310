/*
 * Converts UpdatePhoneNumberRequest to and from a JSON object whose single field is
 * "phone_number". fromJson scans all names, reads the matching value through stringAdapter and
 * skips the rest, then requires that the value was seen before it builds the object. toJson writes
 * the one field.
 */
package com.android.smiles.model.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePhoneNumberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePhoneNumberRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(UpdatePhoneNumberRequest)"

  override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequest {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once with an error naming both the Kotlin property and the
        // JSON key, since phoneNumber can't be null.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if "phone_number" never appeared in the object.
    return UpdatePhoneNumberRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePhoneNumberRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
