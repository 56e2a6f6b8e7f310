/*
 * Holds two update-time strings of the price response exactly as received, with no parsing, and
 * parcels them as two strings in declaration order.
 */
package com.android.smiles.model.coindesk

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoindeskTime(
    val updated: String?,
    val updatedISO: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must match the Parcel constructor: updated first, then updatedISO. Either may be
     * null, since writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updated)
        parcel.writeString(updatedISO)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoindeskTime> {
        override fun createFromParcel(parcel: Parcel): CoindeskTime {
            return CoindeskTime(parcel)
        }

        override fun newArray(size: Int): Array<CoindeskTime?> {
            return arrayOfNulls(size)
        }
    }
}
