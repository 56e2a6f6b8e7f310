/*
 * Holds one transaction, read from JSON and passed between Android components as a Parcelable. A
 * signed amountValue is derived from amount and direction at construction, while transactionsCount
 * is a plain mutable counter; because neither is a constructor property, data-class equals,
 * hashCode and toString ignore them.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.android.smiles.model.ActivityType
import com.android.smiles.model.Direction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Transaction(
    val amount: Int,
    val label: String,
    val date: Date,
    val activityType: ActivityType?,
    val direction: Direction,
    @Json(name = "ispaid") val isPaid: Boolean
) : Parcelable {
    var amountValue: Int = 0
    var transactionsCount: Int = 0

    init {
        // For example, amount 50 gives 50 with Direction.IN and -50 with any other direction; an
        // amount of Int.MIN_VALUE stays unchanged when negated.
        amountValue = when (direction) {
            Direction.IN -> amount
            else -> -amount
        }
    }

    /**
     * This reads fields in exactly the order writeToParcel writes them; init recomputes
     * amountValue and transactionsCount goes back to 0, since neither is parceled.
     */
    constructor(parcel: Parcel) : this(
        amount = parcel.readInt(),
        label = parcel.readString()!!,
        date = parcel.readSerializable() as Date,
        activityType = if (parcel.readInt() == 0) null else ActivityType.valueOf(parcel.readString()!!),
        direction = Direction.valueOf(parcel.readString()!!),
        isPaid = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(label)
        parcel.writeSerializable(date)
        // The int flag comes before the optional name so the reader knows whether a string
        // follows.
        if (activityType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(activityType.name)
        }
        parcel.writeString(direction.name)
        parcel.writeInt(if (isPaid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(parcel)
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
