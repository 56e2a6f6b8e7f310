/*
 * Holds one payment status record whose snake_case JSON keys such as payment_successful and userid
 * map to camelCase properties, all six non-null.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPaymentStatusResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "lnurl")
    val lnurl: String,
    @Json(name = "payment_successful")
    val paymentSuccessful: Boolean,
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "token")
    val token: String,
    @Json(name = "userid")
    val userId: Long
)
