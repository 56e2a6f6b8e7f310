/*
 * Decodes the settings payload and offers typed views over its generic key/value list. Each lazy
 * property searches `data` for fixed keys on first access and caches the result. A missing key, or
 * a null `data`, leaves that slot null.
 */
package com.android.smiles.model.response

import com.android.smiles.model.ApiResponseStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chess.ChessPuzzleData
import content.SelectedItem

@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "data") val data: List<DataKeyValuePair>?,
    @Json(name = "config") val config: Config?,
    @Json(name = "reward_types") val rewardTypes: List<RewardType>?,
    @Json(name = "countries") val availableCountries: List<AvailableCountryDto>?,
    @Json(name = "status") val status: ApiResponseStatus?
) {
    /**
     * Built once on first read. Values are passed by position, so their order must match the
     * ChessPuzzleData constructor's parameters.
     */
    val gameSponsorFields: ChessPuzzleData by lazy {
        ChessPuzzleData(
            data?.firstOrNull { it.key == "ingame_sponsor_banner_url" }?.value,
            data?.firstOrNull { it.key == "ingame_sponsor_image_url" }?.value,
            data?.firstOrNull {
                it.key == "pregame_sponsor_banner_image_url"
            }?.value,
            data?.firstOrNull { it.key == "pregame_sponsor_banner_url" }?.value,
            data?.firstOrNull { it.key == "pregame_sponsor_subtext" }?.value,
            data?.firstOrNull { it.key == "pregame_sponsor_title" }?.value,
        )
    }

    /**
     * Same positional rule as gameSponsorFields, here against the SelectedItem constructor.
     */
    val storeSponsor: SelectedItem by lazy {
        SelectedItem(
            data?.firstOrNull { it.key == "store_featured_sponsor_banner_url" }?.value,
            data?.firstOrNull { it.key == "store_featured_sponsor_image_url" }?.value,
            data?.firstOrNull { it.key == "store_featured_sponsor_subtitle" }?.value,
            data?.firstOrNull { it.key == "store_featured_sponsor_title" }?.value,
        )
    }

    /**
     * firstOrNull means that if a key appears more than once, the earliest entry in list order
     * wins.
     */
    val qrCodeScanner: String? by lazy {
        data?.firstOrNull { it.key == "qr_code_scanner" }?.value
    }

    val valtatro: String? by lazy {
        data?.firstOrNull { it.key == "valtatro" }?.value
    }

}
