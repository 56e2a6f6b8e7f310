package com.android.smiles.core.database.entity

import java.util.LinkedList
import app.sensor.AccelerometerSample
import app.sensor.LocationSample

/**
 * Fields are typed LinkedList, so callers must pass that concrete type.
 */
data class ValtatroRewardClaimDb(
    val rewardId: Long,
    val locations: LinkedList<LocationSample>,
    val stepData: String,
    val accelerometerData: LinkedList<AccelerometerSample>,
    val mData: LinkedList<Double>,
)
