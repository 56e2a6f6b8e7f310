/*
 * Converts CheckPaymentStatusRequest to and from a one-key JSON object. fromJson collects the
 * lnurl_code string, skips any other key, and then builds the object; toJson writes the same key
 * back. Both directions share the options table and the string adapter taken from the Moshi
 * instance at construction.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JsonAdapter for [CheckPaymentStatusRequest].
 */
public class CheckPaymentStatusRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckPaymentStatusRequest>() {
  /**
   * selectName returns 0 for lnurl_code and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lnurl_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lnurlCode")

  /**
   * Capacity 47 is the exact output length: 21 characters of prefix, 25 of class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CheckPaymentStatusRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckPaymentStatusRequest {
    var lnurlCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here. A repeated key keeps the last value read.
        0 -> lnurlCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lnurlCode", "lnurl_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPaymentStatusRequest(
        lnurlCode = lnurlCode ?: throw Util.missingProperty("lnurlCode", "lnurl_code",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CheckPaymentStatusRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lnurl_code")
    stringAdapter.toJson(writer, value.lnurlCode)
    writer.endObject()
  }
}
