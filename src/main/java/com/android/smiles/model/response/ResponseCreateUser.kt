/*
 * Pairs a required token string with a required ResponseUserInfo, both read from JSON.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCreateUser(
    @Json(name = "token")
    val token: String,
    @Json(name = "user")
    val user: ResponseUserInfo
)
