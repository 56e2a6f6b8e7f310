/*
 * Holds a country entry read from JSON: country_code and phone are required, and name is optional,
 * defaulting to null.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableCountryDto (
    @Json(name = "name") val name: String? = null,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "phone") val phoneCode: String,
)
