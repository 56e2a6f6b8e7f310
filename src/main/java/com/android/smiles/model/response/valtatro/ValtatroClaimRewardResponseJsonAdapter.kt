/*
 * Converts ValtatroClaimRewardResponse to and from JSON with Moshi's streaming API. The two nested
 * objects are handed to adapters obtained from Moshi when this adapter is built. fromJson keeps
 * the keys it recognises, skips the rest and treats both fields as optional. toJson writes both
 * keys back in selector order.
 */
package com.android.smiles.model.response.valtatro

import com.android.smiles.model.response.ValtatroRewardDetailsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValtatroClaimRewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValtatroClaimRewardResponse>() {
    /**
     * Selector 0 is "transaction" and 1 is "valtatro_reward"; the when branches depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("transaction", "valtatro_reward")
    /**
     * Each nested adapter is resolved once here and reused for every read and write, so building
     * this adapter fails early if Moshi cannot supply one.
     */
    private val transactionAdapter: JsonAdapter<ValtatroRewardTransaction> =
        moshi.adapter(
            ValtatroRewardTransaction::class.java,
            emptySet(),
            "transaction",
        )
    private val valtatroRewardAdapter: JsonAdapter<ValtatroRewardDetailsDto> =
        moshi.adapter(
            ValtatroRewardDetailsDto::class.java,
            emptySet(),
            "valtatroReward",
        )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ValtatroClaimRewardResponse").append(')')
    }

    /**
     * Starts both fields at null and overwrites one each time its key appears, so a duplicate key
     * keeps the later value and an absent key yields null. For example, {"transaction":{...}}
     * alone gives valtatroReward = null.
     */
    override fun fromJson(reader: JsonReader): ValtatroClaimRewardResponse {
        var transaction: ValtatroRewardTransaction? = null
        var valtatroReward: ValtatroRewardDetailsDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val selector = reader.selectName(options)
            if (selector == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (selector) {
                0 -> {
                    transaction = transactionAdapter.fromJson(reader)
                }

                1 -> {
                    valtatroReward = valtatroRewardAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        return ValtatroClaimRewardResponse(
            transaction = transaction,
            valtatroReward = valtatroReward,
        )
    }

    override fun toJson(writer: JsonWriter, value: ValtatroClaimRewardResponse?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("transaction")
        transactionAdapter.toJson(writer, value.transaction)
        writer.name("valtatro_reward")
        valtatroRewardAdapter.toJson(writer, value.valtatroReward)
        writer.endObject()
    }
}
