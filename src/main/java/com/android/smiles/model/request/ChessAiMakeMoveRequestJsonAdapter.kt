/*
 * Reads and writes ChessAiMakeMoveRequest as a JSON object with the keys fen, move, game_id and
 * strength. fromJson fills four nullable locals in whatever order the keys arrive and skips
 * unknown keys. Only after endObject does it check that each value was set. toJson writes the four
 * keys in a fixed order, using one string adapter and one int adapter created once from the Moshi
 * instance.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter for [ChessAiMakeMoveRequest].
 */
public class ChessAiMakeMoveRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChessAiMakeMoveRequest>() {
  /**
   * The index each key gets here is the branch number in fromJson, so this order must match the
   * when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fen", "move", "game_id",
      "strength")

  /**
   * Shared by fen, move and gameId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fen")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "strength")

  /**
   * 44 = 21 prefix + 22 name + 1 parenthesis, the exact output length.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChessAiMakeMoveRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ChessAiMakeMoveRequest {
    var fen: String? = null
    var move: String? = null
    var gameId: String? = null
    var strength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fen", "fen",
            reader)
        1 -> move = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("move", "move",
            reader)
        2 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        // strength is read as a JSON number; an explicit null throws rather than falling back to a
        // default.
        3 -> strength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength",
            "strength", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so the matching missingProperty throws. For
    // example, a body with fen, move and game_id but no strength fails here.
    return ChessAiMakeMoveRequest(
        fen = fen ?: throw Util.missingProperty("fen", "fen", reader),
        move = move ?: throw Util.missingProperty("move", "move", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChessAiMakeMoveRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fen")
    stringAdapter.toJson(writer, value.fen)
    writer.name("move")
    stringAdapter.toJson(writer, value.move)
    writer.name("game_id")
    stringAdapter.toJson(writer, value.gameId)
    writer.name("strength")
    intAdapter.toJson(writer, value.strength)
    writer.endObject()
  }
}
