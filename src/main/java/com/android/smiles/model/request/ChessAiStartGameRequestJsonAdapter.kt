/*
 * Maps ChessAiStartGameRequest to and from a JSON object with a color string and a strength int.
 * fromJson collects both values in any order and skips unknown keys. It builds the object only if
 * both values arrived non-null. toJson always writes color first, then strength.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter for [ChessAiStartGameRequest].
 */
public class ChessAiStartGameRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChessAiStartGameRequest>() {
  /**
   * Index 0 is color and 1 is strength, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "strength")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "color")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "strength")

  /**
   * 45 = 21 + 23 + 1 characters, the exact output length.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChessAiStartGameRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ChessAiStartGameRequest {
    var color: String? = null
    var strength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        1 -> strength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
            "strength", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a whole nested object or array under an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChessAiStartGameRequest(
        color = color ?: throw Util.missingProperty("color", "color", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader)
    )
  }

  /**
   * A null value throws. The message points to nullSafe, which wraps the adapter so that it writes
   * JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value: ChessAiStartGameRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("strength")
    intAdapter.toJson(writer, value.strength)
    writer.endObject()
  }
}
