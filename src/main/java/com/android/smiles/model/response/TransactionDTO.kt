/*
 * Carries a transaction in the shape the JSON payload uses, with direction and ttype kept as raw
 * strings and time as a Long timestamp. It flattens into a Parcel so it can pass between Android
 * components.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDTO(
    @Json(name = "id") val id: Long,
    @Json(name = "amount") val amount: Int,
    @Json(name = "direction") val direction: String,
    @Json(name = "ispaid") val ispaid: Boolean,
    @Json(name = "label") val label: String,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "ttype") val ttype: String?,
) : Parcelable {

    /**
     * This reads in the same order writeToParcel writes; only ttype may come back null, because
     * writeString and readString carry a null through unchanged.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readLong(),
            amount = parcel.readInt(),
            direction = parcel.readString()!!,
            ispaid = parcel.readInt() != 0,
            label = parcel.readString()!!,
            timestamp = parcel.readLong(),
            ttype = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(amount)
        parcel.writeString(direction)
        // A Boolean is stored as int 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (ispaid) 1 else 0)
        parcel.writeString(label)
        parcel.writeLong(timestamp)
        parcel.writeString(ttype)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionDTO> {
        override fun createFromParcel(parcel: Parcel): TransactionDTO {
            return TransactionDTO(parcel)
        }

        override fun newArray(size: Int): Array<TransactionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
