/*
 * Request body carrying a referral code under the JSON key referal_code.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestReferralCode(
    val referal_code: String
)
