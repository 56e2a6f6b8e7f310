/*
 * Holds a step count, an id and a call time in milliseconds, and implements Parcelable so Android
 * can pass it between components. Equality and hashing use all three fields. The nested creator
 * rebuilds an instance from a parcel in the order writeToParcel wrote it.
 */
package com.android.smiles.model.device

import android.os.Parcel
import android.os.Parcelable

class EnqueuedRequestRewardNew (
    val stepsCount: Int,
    val id: Long,
    val timeOfCallMs: Long
) : Parcelable {

    override fun toString(): String {
        return "EnqueuedRequestRewardNew(id=$id, timeOfCallMs=$timeOfCallMs, stepsCount=$stepsCount)"
    }


    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnqueuedRequestRewardNew) return false

        if (id != other.id) return false
        if (timeOfCallMs != other.timeOfCallMs) return false
        if (stepsCount != other.stepsCount) return false

        return true
    }

    /**
     * Example: id 1, timeOfCallMs 2 and stepsCount 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        return (id.hashCode() * 31 +
        timeOfCallMs.hashCode()) * 31 +
        stepsCount
    }


    /**
     * A parcel carries no field names, so createFromParcel must read id, then time, then steps, in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(timeOfCallMs)
        out.writeInt(stepsCount)
    }

    class EnqueuedRequestRewardNewCreator : Parcelable.Creator<EnqueuedRequestRewardNew> {
        override fun createFromParcel(parcel: Parcel): EnqueuedRequestRewardNew {
            val id = parcel.readLong()
            val timeOfCallMs = parcel.readLong()
            val stepsCount = parcel.readInt()

            // The constructor takes stepsCount first, so the values are reordered here rather than
            // passed in the order they were read.
            return EnqueuedRequestRewardNew(stepsCount, id, timeOfCallMs)
        }

        override fun newArray(size: Int): Array<out EnqueuedRequestRewardNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EnqueuedRequestRewardNew> = EnqueuedRequestRewardNewCreator()
    }

}
