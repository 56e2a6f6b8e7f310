/*
 * Four Double bounds stored under the JSON keys lat_min, lat_max, lon_min and lon_max; nothing
 * checks that each minimum is below its maximum.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRewardLocationsRequest(
    @Json(name = "lat_min") val latMin: Double,
    @Json(name = "lat_max") val latMax: Double,
    @Json(name = "lon_min") val lonMin: Double,
    @Json(name = "lon_max") val lonMax: Double
)
