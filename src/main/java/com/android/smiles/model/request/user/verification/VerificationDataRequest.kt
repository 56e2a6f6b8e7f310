/*
 * Request body carrying a single verification "code" string, serialized by Moshi.
 */
package com.android.smiles.model.request.user.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationDataRequest(
    @Json(name = "code")
    val code: String
)
