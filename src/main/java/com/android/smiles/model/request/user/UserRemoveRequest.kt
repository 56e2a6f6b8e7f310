/*
 * Holds the removal code sent as JSON under "removal_code"; as a Parcelable it writes and reads
 * back that one string.
 */
package com.android.smiles.model.request.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRemoveRequest(@Json(name = "removal_code") val removalCode: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(removalCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRemoveRequest>
                = object : Parcelable.Creator<UserRemoveRequest> {
            // Reads back the single string written by writeToParcel; the two must stay in step if
            // fields are added.
            override fun createFromParcel(source: Parcel)
                    = UserRemoveRequest(source.readString())

            override fun newArray(size: Int)
                    = arrayOfNulls<UserRemoveRequest?>(size)
        }
    }
}
