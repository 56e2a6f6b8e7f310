/*
 * Describes a reward: its id, title, satsAmount, a latitude/longitude position, and an optional
 * logo hash, sponsor URL and winning text. The Parcel form writes the fields one by one; the
 * non-null title is read back under !!, and the three optional strings rely on writeString
 * accepting null.
 */
package com.android.smiles.model.valtatro

import android.os.Parcel
import android.os.Parcelable

data class ValtatroRewardDetails(
    val id: Long,
    val title: String,
    val satsAmount: Long,
    val latitude: Double,
    val longitude: Double,
    val logoHash: String?,
    val sponsorUrl: String?,
    val winningText: String?
) : Parcelable {
    /**
     * Read order must match writeToParcel. Latitude comes before longitude here, the reverse of
     * ValtatroLocation's layout.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * To add a field, insert its write here and its read in the constructor at the same position,
     * or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeLong(satsAmount)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(logoHash)
        parcel.writeString(sponsorUrl)
        parcel.writeString(winningText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValtatroRewardDetails> {
        override fun createFromParcel(parcel: Parcel): ValtatroRewardDetails {
            return ValtatroRewardDetails(parcel)
        }

        override fun newArray(size: Int): Array<ValtatroRewardDetails?> {
            return arrayOfNulls(size)
        }
    }
}
