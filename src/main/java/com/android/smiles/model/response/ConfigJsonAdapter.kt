/*
 * Reads and writes Config as a JSON object with the single key payout_min_balance_limit, through a
 * primitive int adapter that both directions share. fromJson skips every other key and throws if
 * that key is absent or null; toJson rejects a null Config.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  /**
   * Index 0 here is the only case in fromJson besides -1 for unknown names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payout_min_balance_limit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "payoutMinBalanceLimit")

  override fun toString(): String = "GeneratedJsonAdapter(Config)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Config {
    var payoutMinBalanceLimit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
            payoutMinBalanceLimit = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("payoutMinBalanceLimit", "payout_min_balance_limit",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"other":1} the loop skips the one pair, the local stays null, and missingProperty
    // throws.
    return Config(
        payoutMinBalanceLimit = payoutMinBalanceLimit ?:
            throw Util.missingProperty("payoutMinBalanceLimit", "payout_min_balance_limit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payout_min_balance_limit")
    intAdapter.toJson(writer, value.payoutMinBalanceLimit)
    writer.endObject()
  }
}
