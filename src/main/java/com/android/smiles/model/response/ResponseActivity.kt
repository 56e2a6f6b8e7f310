/*
 * Holds a required step count together with its timestamp, both parsed from JSON.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseActivity(
    @Json(name = "steps")
    val steps: Int,
    @Json(name = "timestamp")
    val timestamp: Long
)
