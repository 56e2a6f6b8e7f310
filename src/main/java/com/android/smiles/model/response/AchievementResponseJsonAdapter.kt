/*
 * Maps AchievementResponse to and from a flat JSON object with six keys, several named differently
 * from their properties, such as "ttype" for type. One Long adapter serves all four numeric
 * fields, while scope and type go through the adapters Moshi holds for their enum classes.
 * fromJson gathers each field into a nullable local and ignores unknown keys. Only then does it
 * call the constructor, so every key must be present and non-null, or a Moshi exception names the
 * property and the JSON key.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AchievementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementResponse>() {
  /**
   * Each name's position is the index that selectName returns, so this order must match branches 0
   * to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "expiry_timestamp", "scope",
      "ttype", "user_id", "start_timestamp")

  /**
   * Used for id, expiry_timestamp, user_id and start_timestamp alike, since all four are Long.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val scopeAdapter: JsonAdapter<AchievementScope> =
      moshi.adapter(AchievementScope::class.java, emptySet(), "scope")

  private val typeAdapter: JsonAdapter<AchievementType> =
      moshi.adapter(AchievementType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): AchievementResponse {
    var id: Long? = null
    var expiryTimestamp: Long? = null
    var scope: AchievementScope? = null
    var type: AchievementType? = null
    var userId: Long? = null
    var startTimestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null throws here rather than at
        // the missing-property checks.
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> expiryTimestamp = idAdapter.fromJson(reader) ?: throw unexpectedNull("expirationTimestamp",
            "expiry_timestamp", reader)
        2 -> scope = scopeAdapter.fromJson(reader) ?: throw unexpectedNull("scope", "scope", reader)
        3 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "ttype", reader)
        4 -> userId = idAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
        5 -> startTimestamp = idAdapter.fromJson(reader) ?: throw unexpectedNull("startTimestamp",
            "start_timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key surfaces as missingProperty; for example, an object lacking only "user_id"
    // gets through the loop and fails at the userId argument.
    return AchievementResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        expirationTimestamp = expiryTimestamp ?: throw missingProperty("expirationTimestamp",
            "expiry_timestamp", reader),
        scope = scope ?: throw missingProperty("scope", "scope", reader),
        type = type ?: throw missingProperty("type", "ttype", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        startTimestamp = startTimestamp ?: throw missingProperty("startTimestamp",
            "start_timestamp", reader)
    )
  }

  /**
   * Writes all six keys in the same order and under the same JSON names that the options list uses
   * for reading.
   */
  override fun toJson(writer: JsonWriter, value_: AchievementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("expiry_timestamp")
    idAdapter.toJson(writer, value_.expirationTimestamp)
    writer.name("scope")
    scopeAdapter.toJson(writer, value_.scope)
    writer.name("ttype")
    typeAdapter.toJson(writer, value_.type)
    writer.name("user_id")
    idAdapter.toJson(writer, value_.userId)
    writer.name("start_timestamp")
    idAdapter.toJson(writer, value_.startTimestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AchievementResponse").append(')') }
}
