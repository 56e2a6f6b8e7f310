package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable

class Leaders() : ArrayList<Leader>(), Parcelable {
    /**
     * The constructor must consume exactly the int and the list that writeToParcel writes, or later
     * reads from the same Parcel shift.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
        parcel.readList(this, Leader::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Leaders> {
        override fun createFromParcel(parcel: Parcel): Leaders {
            return Leaders(parcel)
        }

        override fun newArray(size: Int): Array<Leaders?> {
            return arrayOfNulls(size)
        }
    }
}
