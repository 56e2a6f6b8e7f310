/*
 * Holds the top-level price response: update times, a disclaimer string and the Bpi object, each
 * of which may be null. In a Parcel, the nested CoindeskTime and Bpi forms each sit behind a 0/1
 * presence flag.
 */
package com.android.smiles.model.coindesk

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BpiUsdPriceResponse(
    val time: CoindeskTime?,
    val disclaimer: String?,
    val bpi: Bpi?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: the time flag and its fields, then
     * disclaimer, then the bpi flag and its fields. Reordering either side shifts every later
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { CoindeskTime.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Bpi.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            time.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so disclaimer needs no separate presence flag.
        parcel.writeString(disclaimer)
        if (bpi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bpi.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BpiUsdPriceResponse> {
        override fun createFromParcel(parcel: Parcel): BpiUsdPriceResponse {
            return BpiUsdPriceResponse(parcel)
        }

        override fun newArray(size: Int): Array<BpiUsdPriceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
