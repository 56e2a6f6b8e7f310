/*
 * Converts CheckPaymentStatusResponse to and from JSON. fromJson reads the object once and puts
 * each key into a nullable local, chosen by the key's index in options. It skips unknown keys and
 * builds the response only after endObject, throwing for any field left unset. toJson always
 * writes all six keys in options order. The child adapters are looked up from Moshi once, when the
 * adapter is built, and both directions share them.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class CheckPaymentStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckPaymentStatusResponse>() {
  /**
   * The order here fixes the indices 0 to 5 that the when in fromJson branches on, so any key
   * added or moved must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lnurl",
      "payment_successful", "timestamp", "token", "userid")

  /**
   * Also decodes timestamp and userid; stringAdapter likewise serves both lnurl and token.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lnurl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "paymentSuccessful")

  override fun toString(): String = "GeneratedJsonAdapter(CheckPaymentStatusResponse)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CheckPaymentStatusResponse {
    // Null after the loop means the key never appeared; if a key repeats, the last value wins.
    var id: Long? = null
    var lnurl: String? = null
    var paymentSuccessful: Boolean? = null
    var timestamp: Long? = null
    var token: String? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required field throws here rather than being kept.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            lnurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lnurl", "lnurl",
                reader)
        }
        2 -> {
            paymentSuccessful = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("paymentSuccessful", "payment_successful", reader)
        }
        3 -> {
            timestamp = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("timestamp", "timestamp", reader)
        }
        4 -> {
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
        }
        5 -> {
            userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userid",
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
    // Arguments are checked in the order written, so a body holding only id and lnurl fails with
    // missingProperty for paymentSuccessful first.
    return CheckPaymentStatusResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        lnurl = lnurl ?: throw Util.missingProperty("lnurl", "lnurl", reader),
        paymentSuccessful = paymentSuccessful ?: throw Util.missingProperty("paymentSuccessful",
            "payment_successful", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckPaymentStatusResponse?) {
    // Null input is refused; callers with nullable values must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("lnurl")
    stringAdapter.toJson(writer, value.lnurl)
    writer.name("payment_successful")
    booleanAdapter.toJson(writer, value.paymentSuccessful)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("userid")
    longAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
