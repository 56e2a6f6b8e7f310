/*
 * Converts AffiliateUserSale objects to and from JSON for Moshi. fromJson walks the object's keys
 * once and matches each against a fixed name table. It reads each value with a type-specific
 * delegate adapter into a local variable, then builds the object after the closing brace. toJson
 * writes all seventeen keys back in the table's order. The delegate adapters are fetched from
 * Moshi once, in the constructor, and both directions share them.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AffiliateUserSaleJsonAdapter(moshi: Moshi) : JsonAdapter<AffiliateUserSale>() {

  /**
   * Positions in this table are the indexes selectName returns in fromJson. If a name is added or
   * reordered without changing the matching when branch, values land in the wrong variable.
   */
  private val options = JsonReader.Options.of(
      "id",
      "campaign",
      "cleared_date",
      "completed",
      "completed_timestamp",
      "confirmation_code",
      "creation_date",
      "detail",
      "event_date",
      "locking_date",
      "payout",
      "payout_currency",
      "referring_date",
      "sats_amount",
      "completed_sats_amount",
      "status",
      "user_id"
  )

  /**
   * This primitive long adapter is used only for id; every other Long property goes through the
   * nullable longAdapter.
   */
  private val idAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
  /**
   * This one nullable String adapter serves all ten string-valued keys in both directions.
   */
  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "campaign")
  private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isCompleted")
  private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "completedTimestamp")

  private val statusAdapter = moshi.adapter<Status?>(Status::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): AffiliateUserSale {
    reader.beginObject()
    // Each local stays null until its key is seen. If a key appears twice, the later value
    // overwrites the earlier one.
    var id: Long? = null
    var campaign: String? = null
    var clearedDate: String? = null
    var isCompleted: Boolean? = null
    var completedTimestamp: Long? = null
    var confirmationCode: String? = null
    var creationDate: String? = null
    var detail: String? = null
    var eventDate: String? = null
    var lockingDate: String? = null
    var payout: String? = null
    var payoutCurrency: String? = null
    var referringDate: String? = null
    var satsAmount: Long? = null
    var completedSatsAmount: Long? = null
    var status: Status? = null
    var userId: Long? = null


    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here instead of being kept, because id is the only property the
        // result requires.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> campaign = stringAdapter.fromJson(reader)
        2 -> clearedDate = stringAdapter.fromJson(reader)
        3 -> isCompleted = booleanAdapter.fromJson(reader)
        4 -> completedTimestamp = longAdapter.fromJson(reader)
        5 -> confirmationCode = stringAdapter.fromJson(reader)
        6 -> creationDate = stringAdapter.fromJson(reader)
        7 -> detail = stringAdapter.fromJson(reader)
        8 -> eventDate = stringAdapter.fromJson(reader)
        9 -> lockingDate = stringAdapter.fromJson(reader)
        10 -> payout = stringAdapter.fromJson(reader)
        11 -> payoutCurrency = stringAdapter.fromJson(reader)
        12 -> referringDate = stringAdapter.fromJson(reader)
        13 -> satsAmount = longAdapter.fromJson(reader)
        14 -> completedSatsAmount = longAdapter.fromJson(reader)
        15 -> status = statusAdapter.fromJson(reader)
        16 -> userId = longAdapter.fromJson(reader)
        -1 -> { // Unknown name, skip it.
          // selectName leaves an unmatched name unread, so both calls are needed to consume the
          // key and its whole value, nested objects or arrays included, before the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id is checked for absence. {"campaign":"x"} throws missingProperty for id, while
    // {"id":7} yields a sale with id 7 and every other property null.
    return AffiliateUserSale(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        campaign = campaign,
        clearedDate = clearedDate,
        isCompleted = isCompleted,
        completedTimestamp = completedTimestamp,
        confirmationCode = confirmationCode,
        creationDate = creationDate,
        detail = detail,
        eventDate = eventDate,
        lockingDate = lockingDate,
        payout = payout,
        payoutCurrency = payoutCurrency,
        referringDate = referringDate,
        satsAmount = satsAmount,
        completedSatsAmount = completedSatsAmount,
        status = status,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: AffiliateUserSale?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys go out in options-table order, and null properties are handed to the writer as null;
    // the writer's own null setting decides whether those pairs appear.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("campaign")
    stringAdapter.toJson(writer, value_.campaign)
    writer.name("cleared_date")
    stringAdapter.toJson(writer, value_.clearedDate)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.isCompleted)
    writer.name("completed_timestamp")
    longAdapter.toJson(writer, value_.completedTimestamp)
    writer.name("confirmation_code")
    stringAdapter.toJson(writer, value_.confirmationCode)
    writer.name("creation_date")
    stringAdapter.toJson(writer, value_.creationDate)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.name("event_date")
    stringAdapter.toJson(writer, value_.eventDate)
    writer.name("locking_date")
    stringAdapter.toJson(writer, value_.lockingDate)
    writer.name("payout")
    stringAdapter.toJson(writer, value_.payout)
    writer.name("payout_currency")
    stringAdapter.toJson(writer, value_.payoutCurrency)
    writer.name("referring_date")
    stringAdapter.toJson(writer, value_.referringDate)
    writer.name("sats_amount")
    longAdapter.toJson(writer, value_.satsAmount)
    writer.name("completed_sats_amount")
    longAdapter.toJson(writer, value_.completedSatsAmount)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("user_id")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 39 = 21 for the prefix + 17 for the class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("AffiliateUserSale")
    append(')')
  }
}
