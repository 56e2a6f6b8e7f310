/*
 * Moshi JSON adapter for FortNakamotoGameConfigurationResponse that maps the "sponsor" and
 * "winning_chances" keys onto the two constructor parameters. sponsor may be missing or null,
 * while winning_chances must be present and non-null, because the data class declares it as a
 * non-null list.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FortNakamotoGameConfigurationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FortNakamotoGameConfigurationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsor", "winning_chances")

    private val sponsorAdapter: JsonAdapter<Sponsor?> = moshi.adapter<Sponsor?>(Sponsor::class.java, emptySet(),
            "sponsor")

    private val winningChancesAdapter: JsonAdapter<List<FortNakamotoGameConfigurationResponse.WinningChance>> =
            moshi.adapter<List<FortNakamotoGameConfigurationResponse.WinningChance>>(Types.newParameterizedType(List::class.java,
            FortNakamotoGameConfigurationResponse.WinningChance::class.java), emptySet(),
            "winningChances")

    override fun fromJson(reader: JsonReader): FortNakamotoGameConfigurationResponse {
        var sponsor: Sponsor? = null
        var winningChances: List<FortNakamotoGameConfigurationResponse.WinningChance>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys, which selectName reports as -1, are skipped together with
                    // their values.
                    reader.skipValue()
                }
                0 -> sponsor = sponsorAdapter.fromJson(reader)
                // An explicit JSON null for winning_chances fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key.
                1 -> winningChances = winningChancesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningChances",
                        "winning_chances", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves winningChances null, which is reported as a missing
        // property; an empty JSON array is accepted as an empty list.
        return FortNakamotoGameConfigurationResponse(sponsor, winningChances ?:
                throw Util.missingProperty("winningChances", "winning_chances", reader))
    }

    override fun toJson(writer: JsonWriter, value: FortNakamotoGameConfigurationResponse?) {
        // A null value is rejected instead of written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsor")
        sponsorAdapter.toJson(writer, value.sponsor)
        writer.name("winning_chances")
        winningChancesAdapter.toJson(writer, value.winningChances)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FortNakamotoGameConfigurationResponse)"
}
