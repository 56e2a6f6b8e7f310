/*
 * Holds one required Int read from the JSON key payout_min_balance_limit.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "payout_min_balance_limit")
    val payoutMinBalanceLimit: Int
)
