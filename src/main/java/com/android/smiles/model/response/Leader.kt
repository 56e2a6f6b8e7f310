/*
 * Holds one entry made of a username, a required amount, an optional numeric id and two image
 * strings. It is filled from JSON by the Moshi-generated adapter and passed between Android
 * components through a Parcel. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leader (
    @Json(name = "username") val username: String?,
    @Json(name = "amount") val amount: Int,
    @Json(name = "id") val userid: Int?,
    @Json(name = "image") val image: String?,
    @Json(name= "image_hash") val imageHash: String?
): Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads match the write order. The id takes one
     * or two ints: a null id was written as 0 alone, and 42 was written as 1 then 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeInt(amount)
        // A flag of 0 marks a missing id; 1 means the id follows
        if (userid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userid)
        }
        parcel.writeString(image)
        parcel.writeString(imageHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild Leaders, and newArray returns an array with every
     * slot null.
     */
    companion object CREATOR : Parcelable.Creator<Leader> {
        override fun createFromParcel(parcel: Parcel): Leader {
            return Leader(parcel)
        }

        override fun newArray(size: Int): Array<Leader?> {
            return arrayOfNulls(size)
        }
    }
}
