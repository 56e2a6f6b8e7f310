package com.android.smiles.repository.valtatro

import android.os.Parcelable
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import kotlinx.parcelize.Parcelize

/**
 * Result of a reward claim.
 *
 * @property numSats how many sats was rewarded
 */
@Parcelize
data class ValtatroRewardClaimResult(
    val numSats: Long,
    val valtatroReward: ValtatroRewardDetails
): Parcelable
