/*
 * Reads and writes a Sponsor as a JSON object with ten snake_case keys, every one of them
 * optional. fromJson walks the object once, matches each key to its index in options, stores the
 * value in a local and clears that key's bit in a presence mask. At the end the mask picks either
 * the plain constructor or a reflective defaults constructor, which is looked up once and kept in
 * constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [Sponsor].
 */
class SponsorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sponsor>() {
  /**
   * The order of keys here fixes the indexes that selectName returns, so both the when branches in
   * fromJson and the mask bit each branch clears must follow it; inserting a key shifts every
   * later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button_text", "feature_text_1",
      "feature_text_1_icon", "feature_text_2", "feature_text_2_icon", "id", "logo", "name", "url",
      "wheel_icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  /**
   * This uses the boxed Long rather than the primitive, since id is held in a nullable Long and
   * passed to a constructor parameter of type java.lang.Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<Sponsor>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Sponsor)"

  override fun fromJson(reader: JsonReader): Sponsor {
    var buttonText: String? = null
    var featureText1: String? = null
    var featureText1Icon: String? = null
    var featureText2: String? = null
    var featureText2Icon: String? = null
    var id: Long? = null
    var logo: String? = null
    var name: String? = null
    var url: String? = null
    var wheelIcon: String? = null
    // The mask starts with every bit set, and key n clears bit n, so set bits mark absent keys;
    // for example, if only id and name are present, bits 5 and 7 are cleared, giving 0xffffff5f.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttonText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          featureText1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          featureText1Icon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          featureText2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          featureText2Icon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          logo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          wheelIcon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their whole value so the reader stays aligned on
          // the next name; a repeated known key simply overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten properties present: use the primary constructor, else the synthetic defaults one.
    return if (mask0 == 0x000003ff.inv().toInt()) {
      Sponsor(
          buttonText = buttonText,
          featureText1 = featureText1,
          featureIcon1 = featureText1Icon,
          featureText2 = featureText2,
          featureIcon2 = featureText2Icon,
          id = id,
          logo = logo,
          name = name,
          url = url,
          wheelIcon = wheelIcon
      )
    } else {
      // The parameter list is the ten property types, followed by the Int mask and the marker
      // type, matching the Kotlin defaults constructor; it must change whenever Sponsor's
      // parameters change.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Sponsor> = this.constructorRef ?:
          Sponsor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell that constructor to use Sponsor's default for the matching
      // parameter and ignore the null passed in; the trailing null fills the marker slot.
      localConstructor.newInstance(
          buttonText,
          featureText1,
          featureText1Icon,
          featureText2,
          featureText2Icon,
          id,
          logo,
          name,
          url,
          wheelIcon,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Sponsor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written under the same names that fromJson accepts, so this output can be read back
    // by fromJson.
    writer.beginObject()
    writer.name("button_text")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("feature_text_1")
    stringAdapter.toJson(writer, value.featureText1)
    writer.name("feature_text_1_icon")
    stringAdapter.toJson(writer, value.featureIcon1)
    writer.name("feature_text_2")
    stringAdapter.toJson(writer, value.featureText2)
    writer.name("feature_text_2_icon")
    stringAdapter.toJson(writer, value.featureIcon2)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("wheel_icon")
    stringAdapter.toJson(writer, value.wheelIcon)
    writer.endObject()
  }
}
