/*
 * Holds one reward with an id, a title, a Long sats_amount and Double latitude and longitude, all
 * required.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValtatroRewardDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "sats_amount")
    val satsAmount: Long,
    @Json(name = "location_lat")
    val latitude: Double,
    @Json(name = "location_lon")
    val longitude: Double,
)
