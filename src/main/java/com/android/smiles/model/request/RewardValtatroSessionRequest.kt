/*
 * Carries a reward session payload both as JSON, through a Moshi-generated adapter, and as a
 * Parcelable between Android components. writeToParcel emits the id, the string, then each list
 * preceded by its size, and createFromParcel reads these back in exactly that order, so the two
 * must change together.
 */
package com.android.smiles.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardValtatroSessionRequest(
    @Json(name = "valtatro_reward_id") val rewardId: Long,
    @Json(name = "step_data") val stepData: String,
    @Json(name = "m_data") val mData: List<Double>,
    @Json(name = "l_data") val lData: List<List<Number>>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(rewardId)
        out.writeString(stepData)
        out.writeInt(mData.size)
        mData.forEach { out.writeDouble(it) }
        out.writeInt(lData.size)
        // Each inner list is written as its size followed by its values as Serializable, so any
        // Number subtype survives the round trip.
        lData.forEach { out.writeInt(it.size); it.forEach { v -> out.writeSerializable(v) } }
    }

    companion object CREATOR : Parcelable.Creator<RewardValtatroSessionRequest> {
        override fun createFromParcel(parcel: Parcel): RewardValtatroSessionRequest {
            val rewardId = parcel.readLong()
            val stepData: String? = parcel.readString()

            val mDataSize = parcel.readInt()
            val mData: MutableList<Double> = ArrayList(mDataSize)
            for (i in 0 until mDataSize) {
                mData.add(parcel.readDouble())
            }

            val lDataSize = parcel.readInt()
            val lData: MutableList<List<Number>> = ArrayList(lDataSize)
            for (i in 0 until lDataSize) {
                val ldsize = parcel.readInt()
                val ld: MutableList<Number> = ArrayList(ldsize)
                for (j in 0 until ldsize) {
                    // Each value comes back as the Serializable that was written for it and is
                    // cast back to Number.
                    ld.add(parcel.readSerializable() as Number)
                }

                lData.add(ld)
            }

            // stepData was written from a non-null String, so the value read back is asserted
            // non-null.
            return RewardValtatroSessionRequest(rewardId, stepData!!, mData, lData)
        }

        override fun newArray(size: Int): Array<RewardValtatroSessionRequest?>? {
            return arrayOfNulls(size)
        }
    }
}
