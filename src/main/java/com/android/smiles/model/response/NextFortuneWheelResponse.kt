/*
 * Holds one optional remaining time, read from the JSON key remaining_time, and lets it cross an
 * Android Parcel. writeToParcel writes an int flag, 0 for null or 1 followed by the long. CREATOR
 * reads that flag first and reads a long only when the flag is nonzero, so writer and reader must
 * keep the same order.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextFortuneWheelResponse(
    @Json(name="remaining_time")
    val remainingTime: Long?
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null value is written as a lone 0, with no long after it.
        if (remainingTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(remainingTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextFortuneWheelResponse> = object : Parcelable.Creator<NextFortuneWheelResponse> {
            override fun createFromParcel(source: Parcel): NextFortuneWheelResponse {
                var remainingTime: Long?
                if (source.readInt() == 0) {
                    remainingTime = null
                } else {
                    remainingTime = source.readLong()
                }
                return NextFortuneWheelResponse(remainingTime)
            }

            override fun newArray(size: Int): Array<NextFortuneWheelResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
