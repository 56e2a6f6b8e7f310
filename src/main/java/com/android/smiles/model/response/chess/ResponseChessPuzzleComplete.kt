/*
 * Carries the server's answer for a finished puzzle: whether a reward was given and an optional
 * sum.
 */
package com.android.smiles.model.response.chess

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class ResponseChessPuzzleComplete(
    @field:Json(name = "reward")
    val reward: Boolean,
    @field:Json(name = "reward_sum")
    val rewardSum: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseChessPuzzleComplete) return false

        if (reward != other.reward) return false
        if (rewardSum != other.rewardSum) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, reward=true with rewardSum=5 gives 1*31+5 = 36, while a null sum
        // contributes 0 and gives 31.
        var result = if (reward) 1 else 0
        result = 31 * result + (rewardSum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseChessPuzzleComplete(reward=$reward, reward_sum=$rewardSum)"
    }
}
