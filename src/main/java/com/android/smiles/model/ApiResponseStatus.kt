/*
 * Carries a required numeric status code and an optional human-readable message.
 */
package com.android.smiles.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponseStatus(@Json(name = "code") val code: Int,
                             @Json(name = "message") val message: String?)
