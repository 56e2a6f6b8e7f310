/*
 * Converts between a JSON object holding "token" and "user" and a ResponseCreateUser, in both
 * directions, with Moshi. fromJson walks the object's names once and matches each against options.
 * It hands each matched value to the string adapter or the nested user-info adapter, then builds
 * the result after endObject. toJson writes the same two keys back in a fixed order. Both
 * sub-adapters are fetched from Moshi once, at construction, and reused on every call.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponseCreateUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseCreateUser>() {
  /**
   * The index order here must match the when branches in fromJson: "token" is 0 and "user" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val userInfoAdapter: JsonAdapter<ResponseUserInfo> =
      moshi.adapter(ResponseUserInfo::class.java, emptySet(), "user")

  public override fun fromJson(reader: JsonReader): ResponseCreateUser {
    var token: String? = null
    var user: ResponseUserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A later duplicate key overwrites the earlier value. A JSON null for either key throws here
      // at once, while a key that is absent is only caught after endObject.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> user = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseCreateUser(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseCreateUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("user")
    userInfoAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseCreateUser").append(')') }
}
