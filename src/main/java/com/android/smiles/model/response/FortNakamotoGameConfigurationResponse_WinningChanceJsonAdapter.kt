/*
 * Moshi JSON adapter for a single WinningChance that maps six keys to its nullable properties.
 * Delegate adapters are shared by type: one Int adapter serves both amount and reward_type, and
 * one String adapter serves both chance and icon. Every property is optional, so fromJson does not
 * fail on a missing key, and toJson writes all six names in a fixed order.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FortNakamotoGameConfigurationResponse_WinningChanceJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortNakamotoGameConfigurationResponse.WinningChance>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "amount", "chance",
            "icon", "id", "reward_type")

    private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "active")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "chance")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): FortNakamotoGameConfigurationResponse.WinningChance {
        var active: Boolean? = null
        var amount: Int? = null
        var chance: String? = null
        var icon: String? = null
        var chanceId: Long? = null
        var rewardType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so the last occurrence wins; keys
            // never seen stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> active = activeAdapter.fromJson(reader)
                1 -> amount = integerAdapter.fromJson(reader)
                2 -> chance = stringAdapter.fromJson(reader)
                3 -> icon = stringAdapter.fromJson(reader)
                // The JSON key "id" is held in chanceId and passed as the id argument of the
                // constructor.
                4 -> chanceId = longAdapter.fromJson(reader)
                5 -> rewardType = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor is called directly with all six locals because every parameter is
        // nullable and none has a default to fall back on.
        return FortNakamotoGameConfigurationResponse.WinningChance(active, amount, chance,
                icon, chanceId, rewardType)
    }

    override fun toJson(writer: JsonWriter,
            value: FortNakamotoGameConfigurationResponse.WinningChance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property, null or not, is passed to its delegate right after its name is written,
        // in the same order as options.
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("amount")
        integerAdapter.toJson(writer, value.amount)
        writer.name("chance")
        stringAdapter.toJson(writer, value.chance)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("reward_type")
        integerAdapter.toJson(writer, value.rewardType)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(FortNakamotoGameConfigurationResponse.WinningChance)"
}
