/*
 * Converts RequestUpdateUser to and from a JSON object with the keys "firstname", "lastname" and
 * "phone_number". Two String adapters are held: firstnameAdapter serves firstname alone, and
 * lastnameAdapter serves both lastname and phone_number, for reading and writing alike. firstname
 * may be absent or null. The other two keys are required, and a JSON null for either throws.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class RequestUpdateUserJsonAdapter(moshi: Moshi) : JsonAdapter<RequestUpdateUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstname", "lastname",
      "phone_number")

  private val firstnameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstname")

  private val lastnameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastname")

  override fun fromJson(reader: JsonReader): RequestUpdateUser {
    var firstname: String? = null
    var lastname: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check follows, so whatever the adapter returns is kept; an absent key leaves
        // firstname null.
        0 -> firstname = firstnameAdapter.fromJson(reader)
        1 -> lastname = lastnameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastname", "lastname", reader)
        // Reads phone_number through lastnameAdapter, the same String adapter used for lastname.
        2 -> phoneNumber = lastnameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phone_number", "phone_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"lastname":"L","phone_number":"1"} builds an object whose firstname is null.
    return RequestUpdateUser(
        firstname = firstname,
        lastname = lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
        phone_number = phoneNumber ?: throw Util.missingProperty("phone_number", "phone_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestUpdateUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstname")
    firstnameAdapter.toJson(writer, value_.firstname)
    writer.name("lastname")
    lastnameAdapter.toJson(writer, value_.lastname)
    writer.name("phone_number")
    lastnameAdapter.toJson(writer, value_.phone_number)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RequestUpdateUser").append(')') }
}
