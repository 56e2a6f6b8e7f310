/*
 * Carries a boolean "accepted" flag; JSON uses the same key, and the Parcel form stores the flag
 * as an int.
 */
package com.android.smiles.model.request.user.friendship

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListFriendshipsRequest(@Json(name = "accepted") val accepted: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // True is stored as 1 and false as 0; createFromParcel treats any nonzero int as true.
        writeInt(if (accepted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListFriendshipsRequest>
                = object : Parcelable.Creator<ListFriendshipsRequest> {
            override fun createFromParcel(source: Parcel)
                    = ListFriendshipsRequest(source.readInt() != 0)

            override fun newArray(size: Int)
                    = arrayOfNulls<ListFriendshipsRequest?>(size)
        }
    }
}
