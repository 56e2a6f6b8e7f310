/*
 * Holds app-wide values in a singleton: a mutable default limit and mutable settings, three
 * parallel tables describing award tiers, and enums for time ranges and survey state. It also
 * builds a Google Fit read option for step-count deltas and a high-accuracy location request.
 */
package com.android.smiles.helpers

import android.Manifest

import com.android.smiles.model.response.SettingsResponse
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.location.LocationRequest
import com.smilesbitcoin.smiles.R

object Constants {
    var defaultLimit = 100
    /**
     * Null until code elsewhere assigns it, so readers must handle the null case.
     */
    var settings: SettingsResponse? = null

    /**
     * The amount, label and icon arrays are parallel, meaning one index gives one tier; for
     * example, index 5 is 2500000, "2.5M" and `ic_award_2_5m`. Keep their lengths and order in
     * step.
     */
    val awardAmounts = arrayOf(1000, 10000, 100000, 500000, 1000000, 2500000, 5000000, 10000000)
    val awardLabels = arrayOf("1k", "10k", "100k", "500k", "1M", "2.5M", "5M", "10M")
    val awardIcons = arrayOf(
        R.drawable.ic_award_1k, R.drawable.ic_award_10k, R.drawable.ic_award_100k, R.drawable.ic_award_500k, R.drawable.ic_award_1m,
        R.drawable.ic_award_2_5m, R.drawable.ic_award_5m, R.drawable.ic_award_10m,
    )
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    enum class TimePeriod {
        DAY, WEEK, MONTH, YEAR, ALL,
    }

    enum class LeaderBoardPeriod {
        DAY, WEEK, MONTH,
    }

    // State indicating whether the Pollfish survey is ready.
    enum class PollfishState {
        notReady, inProgress, ready,
    }

    val fitnessOptions: FitnessOptions =
        FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).build()
    /**
     * Returns the same instance as `fitnessOptions` rather than building a new one.
     */
    val googleFitOptions: FitnessOptions get() = fitnessOptions

    /**
     * Requests updates every 1000 ms but accepts them as often as every 500 ms.
     */
    val locationRequest = LocationRequest().apply {
        setFastestInterval(500L)
        setInterval(1000L)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }
}
