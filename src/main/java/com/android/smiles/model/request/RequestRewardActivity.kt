/*
 * Request body describing a reward activity by its type, distance and step count, with a factory
 * for walking.
 */
package com.android.smiles.model.request

import com.android.smiles.model.ActivityType
import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class RequestRewardActivity(
    val activity_type: ActivityType,
    val distance: Int,
    val steps: Int
) {
    companion object ActivityFactory {

        private const val footLenInMeters = 0.3048f
        private const val stepLenInMeters = 0.762f


        // Distance is reported in feet.
        fun createWalking(steps: Int): RequestRewardActivity {
            // Each step counts as 2.5 feet (0.762 / 0.3048), so 1000 steps gives a distance of
            // 2500.
            return RequestRewardActivity(
                ActivityType.Walking,
                (steps * stepLenInMeters / footLenInMeters).roundToInt(),
                steps,
            )
        }
    }
}
