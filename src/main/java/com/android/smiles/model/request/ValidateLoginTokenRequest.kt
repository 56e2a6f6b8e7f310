/*
 * Wraps a login token for JSON serialization under the login_token key.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateLoginTokenRequest(
    @Json(name = "login_token") val loginToken: String
)
