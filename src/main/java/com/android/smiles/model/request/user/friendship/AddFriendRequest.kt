/*
 * Holds the Long id of a user, keyed "userid" in JSON while the Kotlin property is just id, and
 * flattened into a Parcel as one long.
 */
package com.android.smiles.model.request.user.friendship

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFriendRequest(@Json(name = "userid") val id: Long) : Parcelable {

    override fun describeContents() = 0

    /**
     * The long written here is the only thing createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddFriendRequest>
                = object : Parcelable.Creator<AddFriendRequest> {
            override fun createFromParcel(source: Parcel)
                    = AddFriendRequest(source.readLong())

            override fun newArray(size: Int)
                    = arrayOfNulls<AddFriendRequest?>(size)
        }
    }
}
