/*
 * Holds an id that defaults to 1 and an optional last call time, and implements Parcelable for
 * passing between Android components. A parcel has no null long, so the time is written after an
 * int marker. The nested creator checks that marker before it reads the time.
 */
package com.android.smiles.model.device

import android.os.Parcel
import android.os.Parcelable

class LastSatRewardsCallNew (
    val id: Long = 1L,
    lastCallTime: Long? = null
) : Parcelable {

    val lastCallTime: Long?

    init {
        this.lastCallTime = lastCallTime
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastSatRewardsCallNew) return false

        if (id != other.id) return false
        if (lastCallTime != other.lastCallTime) return false

        return true
    }

    /**
     * Example: id 1 with no time gives 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (lastCallTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LastSatRewardsCallNew(id=$id, lastCallTime=$lastCallTime)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // A present time is written as marker 1 followed by the long. A null time is written as a
        // single 0, so the parcel then holds only the id and that int.
        lastCallTime?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)

    }

    class LastSatRewardsCallNewCreator : Parcelable.Creator<LastSatRewardsCallNew> {
        override fun createFromParcel(parcel: Parcel): LastSatRewardsCallNew {
            val id = parcel.readLong()
            // Any nonzero marker means a long follows. A 0 means nothing follows, and the time
            // stays null.
            val lastCallTime = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readLong()
            }
            return LastSatRewardsCallNew(id, lastCallTime)
        }

        override fun newArray(size: Int): Array<out LastSatRewardsCallNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastSatRewardsCallNew> = LastSatRewardsCallNewCreator()
    }

}
