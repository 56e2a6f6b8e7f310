/*
 * Holds the common reply envelope: an optional payload of type T, a rewards count and a status.
 */
package com.android.smiles.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "data")
    val data: T?,
    @Json(name = "rewards") val rewards: Int?,
    @Json(name = "status") val status: ApiResponseStatus?
)
