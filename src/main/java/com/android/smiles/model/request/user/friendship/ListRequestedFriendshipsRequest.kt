/*
 * Holds a Direction sent as JSON under "direction"; in a Parcel the enum travels as the name of
 * its constant.
 */
package com.android.smiles.model.request.user.friendship

import android.os.Parcel
import android.os.Parcelable
import com.android.smiles.model.Direction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListRequestedFriendshipsRequest(
        @Json(name = "direction") val direction: Direction): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Stores the constant's name, which createFromParcel turns back into the enum with
        // valueOf.
        writeString(direction.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListRequestedFriendshipsRequest>
                = object : Parcelable.Creator<ListRequestedFriendshipsRequest> {
            // valueOf throws for a name that matches no Direction constant, and !! throws if the
            // string read is null.
            override fun createFromParcel(source: Parcel)
                    = ListRequestedFriendshipsRequest(Direction.valueOf(source.readString()!!))

            override fun newArray(size: Int)
                    = arrayOfNulls<ListRequestedFriendshipsRequest?>(size)
        }
    }
}
