/*
 * Converts RequestSolveCaptcha to and from a JSON object with the keys "response" and "client".
 * fromJson keeps the last value seen for each key and records in mask0 whether "client" was
 * present. If it was, the plain constructor is called. If not, a default-argument constructor
 * found by reflection is called, so the class's own default for client applies. toJson writes both
 * keys in a fixed order.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class RequestSolveCaptchaJsonAdapter(moshi: Moshi) : JsonAdapter<RequestSolveCaptcha>() {
  private val options: JsonReader.Options = JsonReader.Options.of("response", "client")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "response")

  @Volatile
  private var constructorRef: Constructor<RequestSolveCaptcha>? = null

  override fun fromJson(reader: JsonReader): RequestSolveCaptcha {
    var response: String? = null
    var client: String? = null
    reader.beginObject()
    // One bit per constructor parameter, where a set bit means use the default; it starts with
    // every bit set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> response = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("response", "response", reader)
        1 -> {
          client = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("client", "client", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"response":"a","client":"b"} turns -1 into 0xfffffffd, so this branch runs and the
    // cast of client cannot fail; {"response":"a"} leaves -1 and falls to the else branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return RequestSolveCaptcha(
        response = response ?: throw Util.missingProperty("response", "response", reader),
        client = client as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RequestSolveCaptcha> =
          this.constructorRef ?:
          RequestSolveCaptcha::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached so later calls skip the reflective lookup.
          this.constructorRef = it
            }
      return localConstructor.newInstance(
          response ?: throw Util.missingProperty("response", "response", reader),
          client,
      mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestSolveCaptcha?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.name("client")
    stringAdapter.toJson(writer, value_.client)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RequestSolveCaptcha").append(')') }
}
