/*
 * Writes the arguments of a transaction details screen to a Parcel and rebuilds them from it. Each
 * nullable count is written as a flag int (1 present, 0 absent), followed by the value when
 * present. Then come the type by enum name and the date in milliseconds. createFromParcel reads
 * the fields in the same order, so both sides must change together.
 */
package com.android.smiles.fragment.transaction

import android.os.Parcel
import android.os.Parcelable
import com.android.smiles.fragment.balance.history.BalanceHistoryItem

data class TransactionDetailsArgsParcel(val satsCount: Int?, val surveyCount: Int?, val stepsCount: Int?, val type: BalanceHistoryItem.Type, val dateMs: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // write sats count if not null
            satsCount?.also {
                // A null count writes only the 0 flag, so satsCount = 5 takes two ints (1, 5) and
                // null takes one (0).
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // write survey count if not null
            surveyCount?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // write steps count if not null
            stepsCount?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(type.name)
            writeLong(dateMs)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TransactionDetailsArgsParcel> {
            override fun createFromParcel(parcel: Parcel): TransactionDetailsArgsParcel {
                parcel.run {
                    val satsCount = if (readInt() == 0) null else readInt()    // sats count !null?
                    val surveyCount = if (readInt() == 0) null else readInt()  // survey count !null?
                    val stepsCount = if (readInt() == 0) null else readInt()   // steps count !null?
                    // valueOf throws if the stored name matches no Type constant, for example
                    // after an enum entry is renamed.
                    return TransactionDetailsArgsParcel(satsCount, surveyCount, stepsCount, BalanceHistoryItem.Type.valueOf(readString()!!), readLong())
                }

            }

            override fun newArray(size: Int): Array<TransactionDetailsArgsParcel?> = arrayOfNulls(size)
        }
    }
}
