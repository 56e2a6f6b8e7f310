/*
 * Holds two optional parts of one JSON object, a transaction and reward details, each null when
 * its key is absent.
 */
package com.android.smiles.model.response.valtatro

import com.android.smiles.model.response.ValtatroRewardDetailsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValtatroClaimRewardResponse(
    @Json(name = "transaction") val transaction: ValtatroRewardTransaction?,
    @Json(name = "valtatro_reward") val valtatroReward: ValtatroRewardDetailsDto?,
)
