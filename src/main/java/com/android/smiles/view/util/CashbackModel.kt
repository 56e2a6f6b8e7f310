/*
 * Holds a cashback currency-or-type string and an optional amount, and flattens them into a
 * Parcel; createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.android.smiles.view.util

import android.os.Parcel
import android.os.Parcelable

data class CashbackModel(
    val currencyOrType: String?,
    val amount: Float?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyOrType)
        // A 0 or 1 flag comes before the float, so a null amount writes no float and reads back as
        // null.
        if (amount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(this.amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashbackModel> {
        override fun createFromParcel(parcel: Parcel): CashbackModel {
            return CashbackModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<CashbackModel?> {
            return arrayOfNulls(size)
        }
    }

}
