/*
 * Holds six optional text fields from a JSON response, each bound to its key by @Json. toString
 * prints the JSON key names, such as cltv_expiry and num_satoshis, instead of the property names.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseClaimSats(
    @Json(name = "cltv_expiry")
    val cltvExpiry: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "destination")
    val destination: String?,
    @Json(name = "expiry")
    val expiry: String?,
    @Json(name = "num_satoshis")
    val numSatoshis: String?,
    @Json(name = "timestamp")
    val timestamp: String?
) {
    override fun toString(): String {
        return "ResponseClaimSats(cltv_expiry=$cltvExpiry, description=$description, destination=$destination, expiry=$expiry, num_satoshis=$numSatoshis, timestamp=$timestamp)"
    }
}
