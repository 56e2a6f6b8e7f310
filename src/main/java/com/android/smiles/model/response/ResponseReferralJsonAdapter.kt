/*
 * Maps ResponseReferral to and from a JSON object keyed "referal_date" and "payed_out". fromJson
 * reads the date through Moshi's long adapter and the flag through its boolean adapter, skipping
 * other keys. It builds the object only after the closing brace, and only if both keys were seen.
 * toJson writes the two keys in that order. The key strings must stay identical in options, toJson
 * and the data class annotations.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResponseReferralJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseReferral>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referal_date", "payed_out")

  /**
   * Long takes whole numbers beyond Int range, so a value such as 5000000000 parses, while a
   * fractional number fails.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "referal_date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "payed_out")

  public override fun fromJson(reader: JsonReader): ResponseReferral {
    var referralDate: Long? = null
    var payedOut: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referralDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referal_date",
            "referal_date", reader)
        // The boolean adapter accepts only JSON true or false; a string "true" or the number 1
        // raises an exception rather than being coerced.
        1 -> payedOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payed_out",
            "payed_out", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"referal_date":5} with no flag throws a missing-property error for payed_out here.
    return ResponseReferral(
        referal_date = referralDate ?: throw Util.missingProperty("referal_date", "referal_date",
            reader),
        payed_out = payedOut ?: throw Util.missingProperty("payed_out", "payed_out", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseReferral?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referal_date")
    longAdapter.toJson(writer, value_.referal_date)
    writer.name("payed_out")
    booleanAdapter.toJson(writer, value_.payed_out)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ResponseReferral").append(')') }
}
