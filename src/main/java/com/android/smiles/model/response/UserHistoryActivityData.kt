/*
 * Holds a user's step totals for today and the current and previous week and month, the per-day
 * step list and a streak count.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserHistoryActivityData(
    val stepsToday: Int,
    val stepsWeek: Int,
    val stepsLastWeek: Int,
    val stepsMonth: Int,
    val stepsLastMonth: Int,
    val stepsByDays: List<ActivityHistoryItem>,
    val streak: Int,
)
