/*
 * Describes the USD price entry: the currency code, a description, and the rate both as text and
 * as a Float, all of them nullable. Moshi reads the JSON key rate_float into rateFloat, and the
 * Parcel form writes the fields one by one in declaration order.
 */
package com.android.smiles.model.coindesk

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsdBpi(
    val code: String?,
    val description: String?,
    val rate: String?,
    @Json(name = "rate_float") val rateFloat: Float?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(rate)
        // A Parcel float cannot hold null, so a 0/1 flag goes first; the constructor reads the
        // float only when the flag is non-zero.
        if (rateFloat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            parcel.writeFloat(rateFloat)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UsdBpi> {
        override fun createFromParcel(parcel: Parcel): UsdBpi {
            return UsdBpi(parcel)
        }

        override fun newArray(size: Int): Array<UsdBpi?> {
            return arrayOfNulls(size)
        }
    }
}
