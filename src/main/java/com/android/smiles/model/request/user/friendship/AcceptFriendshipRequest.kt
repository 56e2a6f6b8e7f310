package com.android.smiles.model.request.user.friendship

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptFriendshipRequest(@Json(name = "foreign_user") val foreignUserId: Long) :
        Parcelable {

    override fun describeContents() = 0

    /**
     * Writes one long, matching the single readLong in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(foreignUserId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptFriendshipRequest>
                = object : Parcelable.Creator<AcceptFriendshipRequest> {
            override fun createFromParcel(source: Parcel)
                    = AcceptFriendshipRequest(source.readLong())

            override fun newArray(size: Int)
                    = arrayOfNulls<AcceptFriendshipRequest?>(size)
        }
    }
}
