/*
 * Holds an email address, sent as email_address in JSON, and can pass through a Parcel as one
 * string.
 */
package com.android.smiles.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestActivationRequest(
    @Json(name = "email_address")
    val emailAddress: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(emailAddress)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestActivationRequest> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RequestActivationRequest> {
        /**
         * Reads back the single string that writeToParcel wrote; the !! throws if the parcel held
         * null.
         */
        override fun createFromParcel(parcel: Parcel): RequestActivationRequest = RequestActivationRequest(parcel.readString()!!)
        override fun newArray(size: Int): Array<RequestActivationRequest?> = arrayOfNulls(size)
    }
}
