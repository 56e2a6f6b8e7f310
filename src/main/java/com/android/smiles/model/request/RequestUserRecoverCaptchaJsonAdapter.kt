/*
 * Converts RequestUserRecoverCaptcha to and from a JSON object with the keys "email_address",
 * "response" and "client", mapping the first to emailAddress. One String adapter reads and writes
 * all three. fromJson records in mask0 whether "client" was present. If it was, the plain
 * constructor is called. Otherwise a cached default-argument constructor found by reflection is
 * called, so client takes its default of "android".
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class RequestUserRecoverCaptchaJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestUserRecoverCaptcha>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_address", "response",
      "client")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  @Volatile
  private var constructorRef: Constructor<RequestUserRecoverCaptcha>? = null

  override fun fromJson(reader: JsonReader): RequestUserRecoverCaptcha {
    var emailAddress: String? = null
    var response: String? = null
    var client: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw
            // Errors name both the Kotlin property, emailAddress, and the JSON key, email_address.
            Util.unexpectedNull("emailAddress", "email_address", reader)
        1 -> response = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("response", "response", reader)
        2 -> {
          client = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("client", "client", reader)
          // Clears bit 2 because client is the third parameter: -1 and 0xfffffffb gives
          // 0xfffffffb.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email_address":"a","response":"r"} leaves mask0 at -1, so the else branch runs
    // and client becomes "android". A JSON null for "client" throws above rather than falling back
    // to the default.
    if (mask0 == 0xfffffffb.toInt()) {
      return RequestUserRecoverCaptcha(
        emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "email_address",
            reader),
        response = response ?: throw Util.missingProperty("response", "response", reader),
        client = client as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RequestUserRecoverCaptcha> =
          this.constructorRef ?:
          RequestUserRecoverCaptcha::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, with mask0 and a null marker appended.
      return localConstructor.newInstance(
          emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader),
          response ?: throw Util.missingProperty("response", "response", reader),
          client,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequestUserRecoverCaptcha?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_address")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.name("client")
    stringAdapter.toJson(writer, value_.client)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for the prefix, 25 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RequestUserRecoverCaptcha").append(')') }
}
