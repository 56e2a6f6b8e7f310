/*
 * A referral's date as a Long and its paid-out flag, both required when parsed.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseReferral(

    @Json(name = "referal_date")
    val referal_date: Long,

    @Json(name = "payed_out")
    val payed_out: Boolean
)
