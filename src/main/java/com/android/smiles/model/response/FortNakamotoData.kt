/*
 * Holds an amount string and an optional list of Sponsor values, decoded from JSON by
 * FortNakamotoDataJsonAdapter and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must agree on one layout: the amount string, then a 0/1 flag for
 * the list, then its size and each element in order.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortNakamotoData(
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "partnerWin") val partnerWin: List<Sponsor>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FortNakamotoData> {
            override fun createFromParcel(parcel: Parcel): FortNakamotoData {
                return FortNakamotoData(
                    amount = parcel.readString(),
                    partnerWin = parcel.let { p ->
                        val hasList = p.readInt() != 0
                        // A 0 flag means the list was null when written, so nothing more is read
                        // and partnerWin stays null.
                        if (!hasList) return@let null
                        val size = p.readInt()
                        val list = ArrayList<Sponsor?>(size)
                        repeat(size) {
                            list.add(p.readParcelable(FortNakamotoData::class.java.classLoader))
                        }
                        @Suppress("UNCHECKED_CAST")
                        list as List<Sponsor>
                    }
                )
            }

            override fun newArray(size: Int): Array<FortNakamotoData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        if (partnerWin == null) {
            parcel.writeInt(0)
        } else {
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(1)
            parcel.writeInt(partnerWin.size)
            partnerWin.forEach { parcel.writeParcelable(it, flags) }
        }
    }
}
