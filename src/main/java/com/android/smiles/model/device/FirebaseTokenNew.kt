/*
 * Holds a nullable token, a registration flag and an id that defaults to 1, and implements
 * Parcelable so Android can pass it between components. The parcel layout is id, then token, then
 * flag, and the nested creator reads the fields back in that order.
 */
package com.android.smiles.model.device

import android.os.Parcel
import android.os.Parcelable

class FirebaseTokenNew(
    val token: String? = null,
    val isRegistered: Boolean = false,
    val id: Long = 1L
): Parcelable {


    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseTokenNew) return false

        if (id != other.id) return false
        if (token != other.token) return false
        if (isRegistered != other.isRegistered) return false

        return true
    }

    /**
     * Example: id 1, a null token and registered true give 1, then 31*1+0 = 31, then 31*31+1 =
     * 962.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (if (isRegistered) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseTokenNew(id=$id, token=$token, isRegistered=$isRegistered)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // writeString accepts null and readString returns it as null, so a missing token survives
        // the round trip.
        out.writeString(token)
        // The flag is written as the int 1 or 0, and on reading any nonzero value counts as true.
        out.writeInt(if (isRegistered) 1 else 0)
    }

    class FirebaseTokenNewCreator : Parcelable.Creator<FirebaseTokenNew> {
        override fun createFromParcel(parcel: Parcel): FirebaseTokenNew {
            val id = parcel.readLong()
            val token = parcel.readString()
            val isRegistered = parcel.readInt() != 0

            // The values are passed in constructor order (token, flag, id), not in the order they
            // were read.
            return FirebaseTokenNew(token, isRegistered, id)
        }

        override fun newArray(size: Int): Array<out FirebaseTokenNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FirebaseTokenNew> = FirebaseTokenNewCreator()
    }
}
