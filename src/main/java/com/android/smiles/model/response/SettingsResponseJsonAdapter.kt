/*
 * Reads and writes SettingsResponse as a JSON object by handing each field to a Moshi adapter that
 * is built once at construction. fromJson walks the object's names and matches each against a
 * fixed option table. It stores every decoded value in a local and only builds the response after
 * the object closes. toJson writes all five names in a fixed order, using the same wire spellings
 * that fromJson reads.
 */
package com.android.smiles.model.response

import com.android.smiles.model.ApiResponseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsResponse>() {

    /**
     * selectName returns the position of a name in this table (0 to 4). The when branches in
     * fromJson rely on that order, so reordering these names without renumbering the branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "config", "reward_types", "countries", "status")

    /**
     * A parameterized type is needed because List's element type is erased at runtime. The last
     * argument is the field name Moshi uses when reporting errors.
     */
    private val dataAdapter: JsonAdapter<List<DataKeyValuePair>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DataKeyValuePair::class.java),
            emptySet(),
            "data",
        )

    private val configAdapter: JsonAdapter<Config?> =
        moshi.adapter(Config::class.java, emptySet(), "config")

    private val rewardTypesAdapter: JsonAdapter<List<RewardType>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RewardType::class.java),
            emptySet(),
            "rewardTypes",
        )

    private val availableCountriesAdapter: JsonAdapter<List<AvailableCountryDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AvailableCountryDto::class.java),
            emptySet(),
            "availableCountries",
        )

    private val statusAdapter: JsonAdapter<ApiResponseStatus?> =
        moshi.adapter(ApiResponseStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): SettingsResponse {
        // Every local starts as null, so a key absent from the input leaves that property null
        // instead of failing the parse.
        var dataList: List<DataKeyValuePair>? = null
        var configValue: Config? = null
        var rewardTypesList: List<RewardType>? = null
        var availableCountriesList: List<AvailableCountryDto>? = null
        var statusValue: ApiResponseStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> dataList = dataAdapter.fromJson(reader)
                1 -> configValue = configAdapter.fromJson(reader)
                2 -> rewardTypesList = rewardTypesAdapter.fromJson(reader)
                3 -> availableCountriesList = availableCountriesAdapter.fromJson(reader)
                4 -> statusValue = statusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names yield -1. Both the name and its value must be consumed so the
                    // reader ends up positioned at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SettingsResponse(
            data = dataList,
            config = configValue,
            rewardTypes = rewardTypesList,
            availableCountries = availableCountriesList,
            status = statusValue,
        )
    }

    /**
     * A null root is rejected outright instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SettingsResponse?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("config")
        configAdapter.toJson(writer, value.config)
        writer.name("reward_types")
        rewardTypesAdapter.toJson(writer, value.rewardTypes)
        writer.name("countries")
        availableCountriesAdapter.toJson(writer, value.availableCountries)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SettingsResponse)"
}
