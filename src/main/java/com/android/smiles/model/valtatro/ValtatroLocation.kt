/*
 * Records one longitude/latitude point with a timestamp. It is both Parcelable and Java
 * Serializable, and the Serializable side lets ValtatroRewardClaim store a list of these with
 * writeSerializable. The parcel layout puts timestamp first, so writeToParcel and CREATOR order
 * the fields differently from the constructor.
 */
package com.android.smiles.model.valtatro

import android.os.Parcel
import android.os.Parcelable

data class ValtatroLocation(
    val longitude: Double,
    val latitude: Double,
    val timestamp: Long
) : Parcelable, java.io.Serializable {

    // Timestamp comes first, unlike in the constructor
    override fun hashCode(): Int {
        // Combines the same three fields that the data class equals compares, so equal instances
        // still hash alike.
        var result = timestamp.hashCode()
        result = result * 31 + longitude.hashCode()
        result = result * 31 + latitude.hashCode()
        return result
    }

    override fun toString(): String =
        "ValtatroLocation(timestamp=$timestamp, longitude=$longitude, latitude=$latitude)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValtatroLocation> {
        override fun createFromParcel(parcel: Parcel): ValtatroLocation {
            val timestamp = parcel.readLong()
            val longitude = parcel.readDouble()
            val latitude = parcel.readDouble()
            // The named locals bridge the read order (timestamp, longitude, latitude) to the
            // constructor order (longitude, latitude, timestamp).
            return ValtatroLocation(longitude, latitude, timestamp)
        }

        override fun newArray(size: Int): Array<ValtatroLocation?> {
            return arrayOfNulls(size)
        }
    }
}
