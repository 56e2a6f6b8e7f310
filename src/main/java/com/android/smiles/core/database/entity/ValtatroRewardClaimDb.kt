/*
 * Gathers the data for one reward claim: location points, step data as a string, and accelerometer
 * and magnetometer readings held in linked lists.
 */
package com.android.smiles.core.database.entity

import java.util.LinkedList
import sensordata.AccelerometerSample
import tracking.LocationPoint

data class ValtatroRewardClaimDb(
    val rewardId: Long,
    val locations: LinkedList<LocationPoint>,
    val stepData: String,
    val accelerometerData: LinkedList<AccelerometerSample>,
    val magnetometerData: LinkedList<Double>,
)
