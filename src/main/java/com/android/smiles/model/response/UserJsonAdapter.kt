/*
 * Converts between JSON objects and User for Moshi, mapping snake-case keys such as crdate,
 * private_user, time_from_utc and favorite_stores onto the Kotlin property names. fromJson
 * collects each key's value into a local and throws on a null for non-nullable properties. For
 * each of the six defaulted properties it sees, it clears one bit of mask0. If all six were seen,
 * User's constructor is called with named arguments; otherwise Kotlin's default-arguments
 * constructor is found by reflection, cached in constructorRef and passed mask0, so absent
 * properties take their declared defaults. toJson writes all 21 properties under the same keys.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * Each name's index is its branch number in fromJson and also its constructor parameter position
   * and mask0 bit, from id at 0 to phone_number at 20, so reordering User's parameters means
   * updating the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "firstname",
      "lastname", "username", "image", "city", "bio", "instagram", "telegram","twitter",
      "website", "crdate", "private_user", "time_from_utc", "captcha_activated",
      "email_activated", "favorite_stores", "beta", "phone_activated", "phone_number")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")
  /**
   * Shared by all twelve String properties, from email through website plus phoneNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")
  /**
   * Used for privateUser, isBeta and isPhoneActivated, whose nulls are rejected in fromJson; the
   * two nullable flags use nullableBooleanAdapter instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "privateUser")
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "timeZoneInMinutes")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCaptchaActivated")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "favouriteStores")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun fromJson(reader: JsonReader): User {
    reader.beginObject()
    var id: Long? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var username: String? = null
    var image: String? = null
    var city: String? = null
    var bio: String? = null
    var instagram: String? = null
    var telegram: String? = null
    var twitter: String? = null
    var website: String? = null
    var creationDate: Long? = null
    var privateUser: Boolean? = null
    var timeZoneInMinutes: Int? = null
    var isCaptchaActivated: Boolean? = null
    var isEmailActivated: Boolean? = null
    var favouriteStores: List<String>? = null
    // isBeta and isPhoneActivated start at false so a value exists for the reflective call when
    // the key is absent; the still-set mask bit makes the constructor discard it for the default.
    var isBeta: Boolean? = false
    var isPhoneActivated: Boolean? = false
    var phoneNumber: String? = null
    // A cleared bit marks a defaulted property that was present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("id", "id", reader)
        // String properties get no null check and no mask bit: whatever the adapter yields, null
        // included, is stored, and a missing key leaves null.
        1 -> email = stringAdapter.fromJson(reader)
        2 -> firstName = stringAdapter.fromJson(reader)
        3 -> lastName = stringAdapter.fromJson(reader)
        4 -> username = stringAdapter.fromJson(reader)
        5 -> image = stringAdapter.fromJson(reader)
        6 -> city = stringAdapter.fromJson(reader)
        7 -> bio = stringAdapter.fromJson(reader)
        8 -> instagram = stringAdapter.fromJson(reader)
        9 -> telegram = stringAdapter.fromJson(reader)
        10 -> twitter = stringAdapter.fromJson(reader)
        11 -> website = stringAdapter.fromJson(reader)
        // unexpectedNull takes the property name and then the JSON key, which differ here and for
        // private_user, time_from_utc and favorite_stores.
        12 -> creationDate = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("creationDate", "crdate", reader)
        13 -> privateUser = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("privateUser", "private_user", reader)
        14 -> {
          timeZoneInMinutes = nullableIntAdapter.fromJson(reader)
          // timeZoneInMinutes is parameter 14, so 0xffff_bfff clears bit 14; a JSON null still
          // clears it, so an explicit null is passed rather than the default.
          mask0 = mask0 and 0xffff_bfff.toInt()
        }
        15 -> {
          isCaptchaActivated = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff_7fff.toInt()
        }
        16 -> {
          isEmailActivated = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffe_ffff.toInt()
        }
        // favouriteStores at position 17 has no mask bit, so it is required: a null value throws
        // here and a missing key throws missingProperty after the loop.
        17 -> favouriteStores = listOfStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("favouriteStores", "favorite_stores", reader)
        18 -> {
          isBeta = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("isBeta", "beta", reader)
          // Bits 18, 19 and 20 belong to isBeta, isPhoneActivated and phoneNumber in that order.
          mask0 = mask0 and 0xfffb_ffff.toInt()
        }
        19 -> {
          isPhoneActivated = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("isPhoneActivated", "phone_activated",reader)
          mask0 = mask0 and 0xfff7_ffff.toInt()
        }
        20 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffef_ffff.toInt()
        }
        else -> reader.apply {
          // selectName leaves an unrecognised name unread, so both it and its value are skipped.
          skipName()
          skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: the primary constructor can be called directly
    return if (mask0 == 0xffe2_3fff.toInt()) {
      // 0xffe2_3fff is 0xffff_ffff minus 0x1d_c000, that is, with bits 14, 15, 16, 18, 19 and 20
      // cleared. isBeta and isPhoneActivated are only ever assigned non-null values, so both !!
      // cannot fail.
      User(
          id = id ?: throw missingProperty("id", "id", reader),
          email = email,
          firstname = firstName,
          lastname = lastName,
          username = username,
          image = image,
          city = city,
          bio = bio,
          instagram = instagram,
          telegram = telegram,
          twitter = twitter,
          website = website,
          creationDate = creationDate ?: throw missingProperty("creationDate",
              "crdate", reader),
          privateUser = privateUser ?: throw missingProperty("privateUser",
              "private_user", reader),
          timeZoneInMinutes = timeZoneInMinutes,
          isCaptchaActivated = isCaptchaActivated,
          isEmailActivated = isEmailActivated,
          favouriteStores = favouriteStores ?: throw missingProperty("favouriteStores",
              "favorite_stores", reader),
          isBeta = isBeta!!,
          isPhoneActivated = isPhoneActivated!!,
          phoneNumber = phoneNumber
      )
    } else {
      // Example: a payload with every key except beta leaves bit 18 set, so mask0 is 0xffe6_3fff
      // and the constructor substitutes isBeta's default for the false passed in. Its parameters
      // are the 21 properties in order, then the Int mask and DefaultConstructorMarker.
      val localConstructor: Constructor<User> = this.constructorRef ?:
      User::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          List::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The required id, creationDate, privateUser and favouriteStores are checked in argument
      // order, so the first missing one is the one reported.
      val result: User = localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader),
          email,
          firstName,
          lastName,
          username,
          image,
          city,
          bio,
          instagram,
          telegram,
          twitter,
          website,
          creationDate ?: throw missingProperty("creationDate", "crdate", reader),
          privateUser ?: throw missingProperty("privateUser", "private_user", reader),
          timeZoneInMinutes,
          isCaptchaActivated,
          isEmailActivated,
          favouriteStores ?: throw missingProperty("favouriteStores", "favorite_stores", reader),
          isBeta,
          isPhoneActivated,
          phoneNumber,
          mask0,
          /* DefaultConstructorMarker */ null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, user: User?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write JSON null.
    if (user == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written with the same snake-case names fromJson matches, so both directions use one
    // naming.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, user.id)
    writer.name("email")
    stringAdapter.toJson(writer, user.email)
    writer.name("firstname")
    stringAdapter.toJson(writer, user.firstname)
    writer.name("lastname")
    stringAdapter.toJson(writer, user.lastname)
    writer.name("username")
    stringAdapter.toJson(writer, user.username)
    writer.name("image")
    stringAdapter.toJson(writer, user.image)
    writer.name("city")
    stringAdapter.toJson(writer, user.city)
    writer.name("bio")
    stringAdapter.toJson(writer, user.bio)
    writer.name("instagram")
    stringAdapter.toJson(writer, user.instagram)
    writer.name("telegram")
    stringAdapter.toJson(writer, user.telegram)
    writer.name("twitter")
    stringAdapter.toJson(writer, user.twitter)
    writer.name("website")
    stringAdapter.toJson(writer, user.website)
    writer.name("crdate")
    longAdapter.toJson(writer, user.creationDate)
    writer.name("private_user")
    booleanAdapter.toJson(writer, user.privateUser)
    writer.name("time_from_utc")
    nullableIntAdapter.toJson(writer, user.timeZoneInMinutes)
    writer.name("captcha_activated")
    nullableBooleanAdapter.toJson(writer, user.isCaptchaActivated)
    writer.name("email_activated")
    nullableBooleanAdapter.toJson(writer, user.isEmailActivated)
    writer.name("favorite_stores")
    listOfStringAdapter.toJson(writer, user.favouriteStores)
    writer.name("beta")
    booleanAdapter.toJson(writer, user.isBeta)
    writer.name("phone_activated")
    booleanAdapter.toJson(writer, user.isPhoneActivated)
    writer.name("phone_number")
    stringAdapter.toJson(writer, user.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 26 matches the result length: 21 for the prefix, 4 for the class name and 1 for the
    // closing parenthesis.
    return buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
    }
  }
}
