/*
 * Holds the one required token string of a recover-account response.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseRecoverAccount(

    @Json(name = "token")
    val token: String
)
