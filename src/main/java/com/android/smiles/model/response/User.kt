/*
 * Carries one user's profile from the API. A Moshi-generated adapter decodes it from JSON using
 * the snake_case keys in the @Json annotations, and it travels between Android components as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel are a matched pair: each field is
 * written and read back in the same fixed order, so the two must change together. Nullable Int and
 * Boolean fields carry a presence flag ahead of their value. The static CREATOR gives the
 * framework the ParcelCreator that rebuilds instances.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import app.api.Identifiable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameters with Kotlin defaults (timeZoneInMinutes, the activation flags, isBeta, phoneNumber)
 * take those defaults when their key is absent from the JSON; favouriteStores has no default, so
 * it must be present.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")
    override val id: Long,
    @Json(name = "email")
    val email: String?,
    @Json(name = "firstname")
    val firstname: String?,
    @Json(name = "lastname")
    val lastname: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "bio")
    val bio: String?,
    @Json(name = "instagram")
    val instagram: String?,
    @Json(name = "telegram")
    val telegram: String?,
    @Json(name = "twitter")
    val twitter: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "crdate")
    val creationDate: Long,
    @Json(name = "private_user")
    val privateUser: Boolean,
    @Json(name = "time_from_utc")
    val timeZoneInMinutes: Int? = null,
    @Json(name = "captcha_activated")
    val isCaptchaActivated: Boolean? = null,
    @Json(name = "email_activated")
    val isEmailActivated: Boolean? = null,
    @Json(name = "favorite_stores")
    val favouriteStores: List<String>,
    @Json(name = "beta")
    val isBeta: Boolean = false,
    @Json(name = "phone_activated")
    val isPhoneActivated: Boolean = false,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
) : Parcelable, Identifiable {
    /**
     * Returns 0 because the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the wire format: createFromParcel reads by position, so adding, removing
     * or reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(email)
        out.writeString(firstname)
        out.writeString(lastname)
        out.writeString(username)
        out.writeString(image)
        out.writeString(city)
        out.writeString(bio)
        out.writeString(instagram)
        out.writeString(telegram)
        out.writeString(twitter)
        out.writeString(website)
        out.writeLong(creationDate)
        out.writeInt(if (privateUser) 1 else 0)
        // A nullable Int is sent as a flag plus a value: 180 writes 1 then 180, while null writes
        // only 0, and the reader checks the flag before reading a second int.
        if (timeZoneInMinutes == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(timeZoneInMinutes)
        }
        if (isCaptchaActivated == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // After the presence flag the Boolean itself goes out as 1 or 0, so true writes 1,1,
            // false writes 1,0 and null writes just 0.
            out.writeInt(if (isCaptchaActivated) 1 else 0)
        }
        if (isEmailActivated == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (isEmailActivated) 1 else 0)
        }
        out.writeStringList(favouriteStores)
        // isBeta and isPhoneActivated are non-null, so they get no presence flag, only 1 or 0.
        out.writeInt(if (isBeta) 1 else 0)
        out.writeInt(if (isPhoneActivated) 1 else 0)
        out.writeString(phoneNumber)
    }

    class ParcelCreator : Parcelable.Creator<User> {
        /**
         * Arguments follow constructor order and match writeToParcel one for one; each flagged
         * field reads its flag first and reads the value int only when the flag is non-zero. The
         * !! on the string list holds because writeToParcel is always given the non-null
         * favouriteStores.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = ParcelCreator()
    }
}
