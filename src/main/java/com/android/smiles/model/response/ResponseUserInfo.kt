/*
 * Carries one user's profile, both as parsed from JSON by the generated Moshi adapter and as a
 * Parcelable passed between Android components. writeToParcel and ParcelCreator.createFromParcel
 * must agree on the exact order and encoding of every field, because a Parcel holds no field
 * names. CREATOR exposes the creator to the platform. The nullable time zone is stored as a
 * presence flag followed by the value.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseUserInfo(
    @Json(name = "email") val email: String?,
    @Json(name = "id") val id: Long,
    @Json(name = "firstname") @JvmField val firstname: String?,
    @Json(name = "lastname") @JvmField val lastname: String?,
    @Json(name = "username") @JvmField val username: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "bio") val bio: String?,
    @Json(name = "instagram") val instagram: String?,
    @Json(name = "telegram") val telegram: String?,
    @Json(name = "twitter") val twitter: String?,
    @Json(name = "website") val website: String?,
    @Json(name = "crdate") val crdate: Long,
    @Json(name = "private_user") val private_user: Boolean,
    @Json(name = "time_from_utc") val timeZoneInMinutes: Int? = null,
    @Json(name = "image_hash") val imageHash: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or other special object that needs
     * flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, and createFromParcel reads them in that same order, so
     * any field that is added or moved must change at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(this@ResponseUserInfo.email)
            writeLong(this@ResponseUserInfo.id)
            writeString(this@ResponseUserInfo.firstname)
            writeString(this@ResponseUserInfo.lastname)
            writeString(this@ResponseUserInfo.username)
            writeString(this@ResponseUserInfo.image)
            writeString(this@ResponseUserInfo.city)
            writeString(this@ResponseUserInfo.bio)
            writeString(this@ResponseUserInfo.instagram)
            writeString(this@ResponseUserInfo.telegram)
            writeString(this@ResponseUserInfo.twitter)
            writeString(this@ResponseUserInfo.website)
            writeLong(this@ResponseUserInfo.crdate)
            // Booleans go out as an int, and the reader treats any nonzero value as true.
            writeInt(if (this@ResponseUserInfo.private_user) 1 else 0)
            // Worked example: 90 is written as 1 then 90, while null is written as a single 0, so
            // the reader must read the flag before deciding whether a value follows.
            if (this@ResponseUserInfo.timeZoneInMinutes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@ResponseUserInfo.timeZoneInMinutes)
            }
            writeString(this@ResponseUserInfo.imageHash)
        }
    }

    class ParcelCreator : Parcelable.Creator<ResponseUserInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseUserInfo {
            with(parcel) {
                return ResponseUserInfo(
                    email = readString(),
                    id = readLong(),
                    firstname = readString(),
                    lastname = readString(),
                    username = readString(),
                    image = readString(),
                    city = readString(),
                    bio = readString(),
                    instagram = readString(),
                    telegram = readString(),
                    twitter = readString(),
                    website = readString(),
                    crdate = readLong(),
                    private_user = readInt() != 0,
                    // a zero flag marks a missing value
                    timeZoneInMinutes = if (readInt() == 0) null else readInt(),
                    imageHash = readString()
                )
            }
        }

        /**
         * Fills the array with nulls, as the Parcelable.Creator contract expects for typed arrays.
         */
        override fun newArray(size: Int): Array<ResponseUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The JVM field makes CREATOR a static field on ResponseUserInfo, where the Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseUserInfo> = ParcelCreator()
    }
}
