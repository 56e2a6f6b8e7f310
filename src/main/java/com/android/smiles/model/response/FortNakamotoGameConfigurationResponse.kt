/*
 * Describes a game configuration made of an optional Sponsor and a list of WinningChance entries,
 * each with a nullable flag, amount, chance text, icon, id and reward type. Both classes are
 * decoded from JSON by their Moshi adapters and implement Parcelable by hand. Each writeToParcel
 * writes fields in a fixed order and the matching CREATOR reads them back in that same order, so
 * adding or reordering a field means changing both sides together.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FortNakamotoGameConfigurationResponse(
    @Json(name = "sponsor") val sponsor: Sponsor?,
    @Json(name = "winning_chances") val winningChances: List<WinningChance>
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class WinningChance(
        @Json(name = "active") val active: Boolean?,
        @Json(name = "amount") val amount: Int?,
        @Json(name = "chance") val chance: String?,
        @Json(name = "icon") val icon: String?,
        @Json(name = "id") val id: Long?,
        @Json(name = "reward_type") val rewardType: Int?
     ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WinningChance> {
                override fun createFromParcel(parcel: Parcel): WinningChance {
                    return WinningChance(
                        active = parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
                        amount = parcel.let { if (it.readInt() == 0) null else it.readInt() },
                        chance = parcel.readString(),
                        icon = parcel.readString(),
                        id = parcel.let { if (it.readInt() == 0) null else it.readLong() },
                        rewardType = parcel.let { if (it.readInt() == 0) null else it.readInt() }
                    )
                }

                override fun newArray(size: Int): Array<WinningChance?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each nullable primitive is written as a presence int followed by the value only when
            // present: amount 5 gives 1 then 5, a null amount gives just 0. chance and icon need
            // no flag because writeString records null itself.
            parcel.writeInt(if (active == null) 0 else 1)
            active?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeInt(if (amount == null) 0 else 1)
            amount?.let { parcel.writeInt(it) }
            parcel.writeString(chance)
            parcel.writeString(icon)
            parcel.writeInt(if (id == null) 0 else 1)
            id?.let { parcel.writeLong(it) }
            parcel.writeInt(if (rewardType == null) 0 else 1)
            rewardType?.let { parcel.writeInt(it) }
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The sponsor is written inline after its presence flag rather than with writeParcelable,
        // so the reader calls the Sponsor creator directly instead of readParcelable.
        parcel.writeInt(if (sponsor == null) 0 else 1)
        sponsor?.writeToParcel(parcel, flags)
        // No null flag precedes the size because winningChances is a non-null list; an empty list
        // writes size 0 and is read back as empty.
        parcel.writeInt(winningChances.size)
        winningChances.forEach { it.writeToParcel(parcel, flags)  }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FortNakamotoGameConfigurationResponse> {
            override fun createFromParcel(parcel: Parcel): FortNakamotoGameConfigurationResponse {
                return FortNakamotoGameConfigurationResponse(
                    sponsor = parcel.let { if (it.readInt() == 0) null else parcelableCreator<Sponsor>().createFromParcel(it) },
                    winningChances = parcel.let { p ->
                        val size = p.readInt()
                        val list = ArrayList<WinningChance>(size)
                        repeat(size) {
                            list.add(WinningChance.CREATOR.createFromParcel(p))
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<FortNakamotoGameConfigurationResponse?> = arrayOfNulls(size)
        }
    }
}
