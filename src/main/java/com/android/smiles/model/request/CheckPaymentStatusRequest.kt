/*
 * Holds one required string, serialized to JSON under the key lnurl_code.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPaymentStatusRequest(
    @Json(name = "lnurl_code")
    val lnurlCode: String
)
