/*
 * Bundles a reward id with a list of recorded locations, a stepData string and a list of doubles.
 * The Parcel form follows declaration order, and both lists are written through Java
 * serialization.
 */
package com.android.smiles.model.valtatro

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedList

data class ValtatroRewardClaim(
    val rewardId: Long,
    val locations: LinkedList<ValtatroLocation>,
    val stepData: String,
    val mData: LinkedList<Double>
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The stepData string must be non-null,
     * because the !! throws otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as LinkedList<ValtatroLocation>,
        parcel.readString()!!,
        parcel.readSerializable() as LinkedList<Double>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rewardId)
        parcel.writeSerializable(locations)
        parcel.writeString(stepData)
        parcel.writeSerializable(mData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValtatroRewardClaim> {
        override fun createFromParcel(parcel: Parcel): ValtatroRewardClaim {
            return ValtatroRewardClaim(parcel)
        }

        override fun newArray(size: Int): Array<ValtatroRewardClaim?> {
            return arrayOfNulls(size)
        }
    }
}
