/*
 * Reads and writes AvailableCountryDto JSON for Moshi and tracks whether the optional name key was
 * present. fromJson collects the three values. If name appeared, it calls the primary constructor;
 * if not, it calls the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes the three keys in table order.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableCountryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableCountryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "country_code", "phone")
  /**
   * Name uses a nullable adapter. Country code and phone share the non-null stringAdapter, and
   * fromJson turns their nulls into errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryCode")

  @Volatile
  private var constructorRef: Constructor<AvailableCountryDto>? = null

  override fun fromJson(reader: JsonReader): AvailableCountryDto {
    var name: String? = null
    var countryCode: String? = null
    var phoneCode: String? = null
    // Bit 0 set means name was not seen and should take its default. All bits start set and only
    // bit 0 is ever cleared, so the mask ends as either -1 or 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // This runs even when the value is JSON null, because an explicit null counts as a
          // provided argument, not a missing one.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> countryCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
        2 -> phoneCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneCode", "phone", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"country_code":"X","phone":"1"} leaves mask0 at -1, so the else branch passes -1
    // and the defaults constructor fills name with null. Adding "name":null clears bit 0 and
    // selects the direct call.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AvailableCountryDto(
        name = name,
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
        phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode", "phone", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          AvailableCountryDto::class.java.getDeclaredConstructor(
		String::class.java,
		String::class.java,
		String::class.java,
		Int::class.javaPrimitiveType,
        		Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot. Both required values are still
      // checked for absence before the call.
      return constructor.newInstance(
        name,
        countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
        phoneCode ?: throw Util.missingProperty("phoneCode", "phone", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvailableCountryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phoneCode)
    writer.endObject()
  }

  /**
   * 41 = 21 for the prefix + 19 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("AvailableCountryDto")
    append(')')
  }
}
