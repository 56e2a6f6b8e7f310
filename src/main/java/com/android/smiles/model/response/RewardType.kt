/*
 * Holds a reward group name and its optional list of entry strings, both parsed from JSON.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardType(
    @Json(name = "entries") val entries: List<String>?,
    @Json(name = "group") val group: String?,
)
