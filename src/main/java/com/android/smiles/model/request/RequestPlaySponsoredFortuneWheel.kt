/*
 * Request body with one boolean that defaults to false. Moshi serializes it as sponsored_game, and
 * it is passed between Android components as a Parcelable.
 */
package com.android.smiles.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPlaySponsoredFortuneWheel(
    @Json(name = "sponsored_game")
    val isSponsoredGame: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as an int, so createFromParcel must read it back with readInt at the
        // same position.
        out.writeInt(if (isSponsoredGame) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPlaySponsoredFortuneWheel> = WheelCreator()
    }

    class WheelCreator : Parcelable.Creator<RequestPlaySponsoredFortuneWheel> {
        /**
         * Any nonzero int reads back as true, so the 1 written above becomes true.
         */
        override fun createFromParcel(parcel: Parcel): RequestPlaySponsoredFortuneWheel =
            RequestPlaySponsoredFortuneWheel(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<RequestPlaySponsoredFortuneWheel?> =
            arrayOfNulls(size)
    }
}
