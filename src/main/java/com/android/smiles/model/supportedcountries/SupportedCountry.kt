/*
 * Holds a country's name, code and phone code, derives a flag emoji from a two-letter code, and
 * moves through Android Parcels. writeToParcel writes the three strings in the same order that
 * createFromParcel reads them back.
 */
package com.android.smiles.model.supportedcountries

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class SupportedCountry(val name: String?,
                            val countryCode: String,
                            val phoneCode: String): Parcelable {
    // Two-letter country codes become a flag emoji made of regional indicator symbols
    val flagEmoji: String = if (countryCode.length == 2) {
            val value = countryCode.uppercase(Locale.ROOT)
            // Shifts an ASCII capital into the regional indicator range, so "AE" gives 0x41 →
            // 0x1F1E6 and 0x45 → 0x1F1EA.
            val firstLetter = Character.codePointAt(value, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(value, 1) - 0x41 + 0x1F1E6
            // Other characters, such as digits, would fall outside that range, so the code is kept
            // unchanged.
            if (Character.isLetter(value[0]) && Character.isLetter(value[1])) {
                String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            } else {
                countryCode
            }
        } else {
            countryCode
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(countryCode)
        out.writeString(phoneCode)
    }

    class SupportedCountryCreator : Parcelable.Creator<SupportedCountry> {
        /**
         * A null country or phone code read back here throws.
         */
        override fun createFromParcel(`in`: Parcel): SupportedCountry =
            SupportedCountry(`in`.readString(), `in`.readString()!!, `in`.readString()!!)

        override fun newArray(size: Int): Array<SupportedCountry?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Parcelable looks for a static CREATOR field, which this annotation exposes.
         */
        @JvmField
        val CREATOR = SupportedCountryCreator()
    }
}
