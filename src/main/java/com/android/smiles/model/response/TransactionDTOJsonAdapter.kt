/*
 * Converts TransactionDTO to and from a JSON object with the keys id, amount, direction, ispaid,
 * label, timestamp and ttype. fromJson reads the keys in any order into nullable locals and builds
 * the object only after the whole JSON object is consumed, so a missing required key is reported
 * at the end. Only ttype may be absent or null; the other six are required and must be non-null.
 * The per-type adapters are fetched from the Moshi instance once, when this adapter is built.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [TransactionDTO].
 */
class TransactionDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionDTO>() {
  /**
   * selectName returns a key's position in this list, and the when in fromJson depends on those
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "direction", "ispaid", "label",
      "timestamp", "ttype")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "direction")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "ispaid")

  /**
   * This is the same String lookup as stringAdapter, but its result is accepted as null without a
   * check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ttype")

  override fun toString(): String = "GeneratedJsonAdapter(TransactionDTO)"

  override fun fromJson(reader: JsonReader): TransactionDTO {
    var id: Long? = null
    var amount: Int? = null
    var direction: String? = null
    var ispaid: Boolean? = null
    var label: String? = null
    var timestamp: Long? = null
    var ttype: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once with an error naming the property
        // and the JSON key; a repeated key overwrites the earlier value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        2 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)
        3 -> ispaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ispaid",
            "ispaid", reader)
        4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        5 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        // ttype is optional, so an absent key and a JSON null both leave it null.
        6 -> ttype = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their value so that reading continues at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that was never seen fails here with a missing-property error; for example,
    // an object holding only id and amount fails on direction first, because arguments are
    // evaluated in order.
    return TransactionDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
        ispaid = ispaid ?: throw Util.missingProperty("ispaid", "ispaid", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        ttype = ttype
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("ispaid")
    booleanAdapter.toJson(writer, value.ispaid)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    // ttype is passed through even when null, and the writer's serializeNulls setting decides
    // whether that key then appears.
    writer.name("ttype")
    nullableStringAdapter.toJson(writer, value.ttype)
    writer.endObject()
  }
}
