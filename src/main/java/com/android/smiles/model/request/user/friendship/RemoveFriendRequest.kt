/*
 * Request body naming the user to remove as a friend; Moshi maps the property to the
 * "foreign_user" key, and the Parcelable methods let the request pass between Android components.
 */
package com.android.smiles.model.request.user.friendship

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveFriendRequest(
    @Json(name = "foreign_user")
    val foreignUserId: Long
) : Parcelable {

    // region --------- parcelable ---------

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(foreignUserId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemoveFriendRequest> {
        /**
         * Reads back the single long that writeToParcel writes, so both sides must change together
         * if fields are added.
         */
        override fun createFromParcel(parcel: Parcel) = RemoveFriendRequest(parcel.readLong())
        override fun newArray(size: Int): Array<RemoveFriendRequest?> = arrayOfNulls(size)
    }

    // endregion
}
