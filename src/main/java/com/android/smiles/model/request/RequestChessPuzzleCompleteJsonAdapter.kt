/*
 * Converts RequestChessPuzzleComplete to and from a JSON object with the required keys puzzle_id
 * (an integer) and moves (a string). Both values start null and are filled as their keys appear,
 * and unknown keys are skipped.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RequestChessPuzzleCompleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestChessPuzzleComplete>() {
  private val options: JsonReader.Options = JsonReader.Options.of("puzzle_id", "moves")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "puzzle_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "moves")

  /**
   * Capacity 48 matches the output length: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RequestChessPuzzleComplete").append(')')
    }

  override fun fromJson(reader: JsonReader): RequestChessPuzzleComplete {
    var puzzleId: Int? = null
    var moves: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A duplicate puzzle_id key overwrites the earlier value.
          puzzleId = this.intAdapter.fromJson(reader)
          if (puzzleId == null) {
            throw Util.unexpectedNull("puzzle_id", "puzzle_id", reader)
          }
        }
        1 -> {
          moves = this.stringAdapter.fromJson(reader)
          if (moves == null) {
            throw Util.unexpectedNull("moves", "moves", reader)
          }
        }
      }
    }
    reader.endObject()
    // The keys are checked in declaration order, so when both are absent the error names
    // puzzle_id.
    if (puzzleId == null) {
      throw Util.missingProperty("puzzle_id", "puzzle_id", reader)
    }

    if (moves == null) {
      throw Util.missingProperty("moves", "moves", reader)
    }

    // Both locals are smart-cast to non-null after the checks above.
    return RequestChessPuzzleComplete(
        puzzle_id = puzzleId,
        moves = moves
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestChessPuzzleComplete?) {
    // toJson writes both keys in a fixed order, puzzle_id then moves, and refuses a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("puzzle_id")
    this.intAdapter.toJson(writer, value_.puzzle_id)
    writer.name("moves")
    this.stringAdapter.toJson(writer, value_.moves)
    writer.endObject()
  }
}
