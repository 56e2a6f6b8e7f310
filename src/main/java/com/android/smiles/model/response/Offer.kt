/*
 * Describes one offer with four required strings, a numeric id and a satoshi amount, and lets it
 * cross an Android Parcel. writeToParcel writes id, then title, adName, unitId and action, then
 * satoshis. CREATOR reads them back in that same order. toString and hashCode replace the data
 * class versions, while equality still compares all six properties.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offer(
    val title: String,
    val adName: String,
    val unitId: String,
    val action: String,
    val id: Int,
    val satoshis: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> =
            object : Parcelable.Creator<Offer> {
                // The parcel order differs from the constructor order, so id and satoshis are
                // passed by name, and a null string read from the parcel throws at its !!.
                override fun createFromParcel(parcel: Parcel): Offer {
                    val id = parcel.readInt()
                    val title = parcel.readString()
                    val adName = parcel.readString()
                    val unitId = parcel.readString()
                    val action = parcel.readString()
                    val satoshis = parcel.readInt()
                    return Offer(
                        title!!,
                        adName!!,
                        unitId!!,
                        action!!,
                        id = id,
                        satoshis = satoshis
                    )
                }

                override fun newArray(size: Int): Array<Offer?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Offer(_id=$id, title=$title, adName=$adName, unitId=$unitId, action=$action, sats=$satoshis)"
    }

    // Hashes the id first, before the strings and the sats.
    override fun hashCode(): Int {
        // Each step adds a field and multiplies by 31 in Int arithmetic, wrapping on overflow;
        // e.g. id 1, strings hashing to 0 and satoshis 2 give 31, 961, 29791, 923521, 28629151,
        // then 28629153.
        var result = id * 31
        result = (result + title.hashCode()) * 31
        result = (result + adName.hashCode()) * 31
        result = (result + unitId.hashCode()) * 31
        result = (result + action.hashCode()) * 31
        return result + satoshis
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(adName)
        parcel.writeString(unitId)
        parcel.writeString(action)
        parcel.writeInt(satoshis)
    }
}
