/*
 * Holds the user's UTC offset in minutes, serialized to JSON as time_from_utc.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserTimeZoneRequest(
    @Json(name = "time_from_utc") val offsetInMinutes: Int
)
