/*
 * Converts Transaction to and from JSON, mapping isPaid to the key ispaid and adding the two body
 * properties amountValue and transactionsCount. fromJson collects keys into nullable locals,
 * builds the Transaction from the six constructor values, then overwrites the derived fields only
 * when the JSON carried them. toJson writes all eight keys, so reading its own output back keeps
 * any amountValue that differs from the one init computes. How Date, ActivityType and Direction
 * are encoded depends on the adapters the Moshi instance returns.
 */
package com.android.smiles.model.response

import com.android.smiles.model.ActivityType
import com.android.smiles.model.Direction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * GeneratedJsonAdapter for [Transaction].
 */
class TransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Transaction>() {
  /**
   * Indexes 6 and 7 name body properties that are not constructor parameters, so they are handled
   * apart from the six constructor keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "label", "date", "activityType", "direction",
      "ispaid", "amountValue", "transactionsCount")

  /**
   * One adapter serves amount, amountValue and transactionsCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val nullableActivityTypeAdapter: JsonAdapter<ActivityType?> =
      moshi.adapter(ActivityType::class.java, emptySet(), "activityType")

  private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaid")

  override fun toString(): String = "GeneratedJsonAdapter(Transaction)"

  override fun fromJson(reader: JsonReader): Transaction {
    var amount: Int? = null
    var label: String? = null
    var date: Date? = null
    var activityType: ActivityType? = null
    var direction: Direction? = null
    var isPaid: Boolean? = null
    var amountValue: Int? = null
    var transactionsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // activityType is the only optional constructor value: an absent key and a JSON null both
        // leave it null.
        3 -> activityType = nullableActivityTypeAdapter.fromJson(reader)
        4 -> direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)
        // The error text uses both the property name isPaid and the JSON key ispaid.
        5 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
            "ispaid", reader)
        // amountValue and transactionsCount may be absent, but an explicit JSON null for either
        // still fails.
        6 -> amountValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountValue",
            "amountValue", reader)
        7 -> transactionsCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionsCount", "transactionsCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructing runs Transaction's init, which sets amountValue from amount and direction
    // before the overrides below apply.
    return Transaction(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        activityType = activityType,
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
        isPaid = isPaid ?: throw Util.missingProperty("isPaid", "ispaid", reader)
    ).apply {
        // For example, amount 30 with a direction other than IN and no amountValue key gives -30
        // from init, while an amountValue of 99 in the JSON replaces it with 99.
        if (amountValue != null) {
            this.amountValue = amountValue
        }
        // When transactionsCount is absent, the property keeps its initial 0.
        if (transactionsCount != null) {
            this.transactionsCount = transactionsCount
        }
    }
  }

  override fun toJson(writer: JsonWriter, value: Transaction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("activityType")
    nullableActivityTypeAdapter.toJson(writer, value.activityType)
    writer.name("direction")
    directionAdapter.toJson(writer, value.direction)
    // This is written as ispaid to match the key fromJson accepts.
    writer.name("ispaid")
    booleanAdapter.toJson(writer, value.isPaid)
    writer.name("amountValue")
    intAdapter.toJson(writer, value.amountValue)
    writer.name("transactionsCount")
    intAdapter.toJson(writer, value.transactionsCount)
    writer.endObject()
  }
}
