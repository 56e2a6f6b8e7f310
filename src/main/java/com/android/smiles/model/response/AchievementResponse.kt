/*
 * Holds achievement data that Moshi reads from JSON and that can pass between Android components
 * as a Parcelable. Timestamps are stored as they arrive, and getExpiryMillis turns the expiry into
 * milliseconds.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * getExpiryMillis treats expiry_timestamp as seconds, so 1_700_000_000 becomes 1_700_000_000_000.
 */
@JsonClass(generateAdapter = true)
data class AchievementResponse(
    val id: Long,
    @Json(name = "expiry_timestamp")
    val expirationTimestamp: Long,
    @Json(name = "scope")
    val scope: AchievementScope,
    @Json(name = "ttype")
    val type: AchievementType,
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "start_timestamp")
    val startTimestamp: Long
) : Parcelable {

    // region --------- methods ---------

    fun getExpiryMillis() = expirationTimestamp * 1_000 // conversion from seconds

    // endregion

    // region --------- PARCELABLE METHODS ---------

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly; enums are written by their names
     * and rebuilt with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(expirationTimestamp)
        dest.writeString(scope.name)
        dest.writeString(type.name)
        dest.writeLong(userId)
        dest.writeLong(startTimestamp)
    }

    companion object CREATOR : Parcelable.Creator<AchievementResponse> {
        /**
         * valueOf throws IllegalArgumentException for a name that is not a constant, and !! throws
         * if a null string was read.
         */
        override fun createFromParcel(parcel: Parcel) = AchievementResponse(
            parcel.readLong(),
            parcel.readLong(),
            AchievementScope.valueOf(parcel.readString()!!),
            AchievementType.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readLong()
        )
        override fun newArray(size: Int): Array<AchievementResponse?> = arrayOfNulls(size)
    }

    // endregion
}
