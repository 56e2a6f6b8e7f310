/*
 * A reward's amount in satoshis, read from num_satoshis by Moshi's generated adapter.
 */
package com.android.smiles.model.response.valtatro

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValtatroRewardTransaction(
    @Json(name = "num_satoshis") val numSats: Long,
)
