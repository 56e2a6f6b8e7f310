/*
 * Converts HistoricBitcoinPriceRequest to and from a JSON object with integer keys nth and limit.
 * fromJson records in a bit mask which keys appeared, then calls the primary constructor when both
 * were read, or else a defaults constructor that it finds once by reflection and caches in
 * constructorRef. toJson always writes both keys.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoricBitcoinPriceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoricBitcoinPriceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nth", "limit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "nth")

  @Volatile
  private var constructorRef: Constructor<HistoricBitcoinPriceRequest>? = null

  /**
   * Capacity 49 is the exact output length: a 21-character prefix, a 27-character name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HistoricBitcoinPriceRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): HistoricBitcoinPriceRequest {
    var nth: Int? = 0
    var limit: Int? = 0
    // Starts with every bit set. Reading nth clears bit 0 and reading limit clears bit 1, so a bit
    // that is still set marks a property that takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nth = this.intAdapter.fromJson(reader)
          if (nth == null) {
            throw Util.unexpectedNull("nth", "nth", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          limit = this.intAdapter.fromJson(reader)
          if (limit == null) {
            throw Util.unexpectedNull("limit", "limit", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 loses bits 0 and 1 and becomes -4. With only nth present
    // it is -2, so the other branch runs.
    if (mask0 == -4) {
      // Every property was read, so no default values are needed
      return HistoricBitcoinPriceRequest(nth as Int, limit as Int)
    } else {
      val localConstructor: Constructor<HistoricBitcoinPriceRequest> = this.constructorRef
          ?: HistoricBitcoinPriceRequest::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. The 0 passed for an unread key is ignored,
      // because its mask bit is still set.
      return localConstructor.newInstance(nth,
          limit,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HistoricBitcoinPriceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nth")
    this.intAdapter.toJson(writer, value_.nth)
    writer.name("limit")
    this.intAdapter.toJson(writer, value_.limit)
    writer.endObject()
  }
}
