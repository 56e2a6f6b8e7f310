/*
 * Wraps the optional USD entry of a JSON price object. Moshi parses it through BpiJsonAdapter, and
 * in a Parcel it is stored as a presence flag followed by the nested UsdBpi fields.
 */
package com.android.smiles.model.coindesk

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bpi(
    @Json(name = "USD") val usd: UsdBpi?
) : Parcelable {
    /**
     * A flag of 0 means usd was null and nothing else follows; any other value reads a UsdBpi from
     * the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { UsdBpi.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (usd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            usd.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Bpi> {
        override fun createFromParcel(parcel: Parcel): Bpi {
            return Bpi(parcel)
        }

        override fun newArray(size: Int): Array<Bpi?> {
            return arrayOfNulls(size)
        }
    }
}
