/*
 * Wraps a campaign item with a favourite flag so the pair can go through a Parcel and be compared
 * as a list entry. Its id comes from the item's id. Equality also compares the parsed creation
 * time and the flag. Parceling writes the item first and the flag second, and the creator reads
 * them back in that same order.
 */
package com.android.smiles.fragment.store

import android.os.Parcel
import android.os.Parcelable
import app.api.Identifiable
import com.android.smiles.model.response.AffiliateCampaignItem
import app.ads2.parseIsoDate
import kotlinx.parcelize.parcelableCreator

class StoreDealItem(
    val affiliateCampaignItem: AffiliateCampaignItem,
    val isFavourite: Boolean
) : Parcelable, Identifiable {
    override val id
        get() = affiliateCampaignItem.itemId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as StoreDealItem
        if (affiliateCampaignItem.itemId() != other.affiliateCampaignItem.itemId()) return false
        // Creation dates are compared as parsed millisecond instants, not as strings, so two
        // spellings of the same moment count as equal.
        if (affiliateCampaignItem.creationDate.parseIsoDate()!!.time != other.affiliateCampaignItem.creationDate.parseIsoDate()!!.time) return false
        if (isFavourite != other.isFavourite) return false
        return true
    }

    override fun hashCode(): Int {
        var result = affiliateCampaignItem.hashCode()
        result = 31 * result + isFavourite.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreDealItem(affiliateCampaignItem=$affiliateCampaignItem, isFavourite=$isFavourite)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        affiliateCampaignItem.writeToParcel(dest, flags)
        // The flag is written after the item so createFromParcel can read it once the item's data
        // has been consumed; 1 means favourite and 0 means not.
        dest.writeInt(if (isFavourite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDealItem> = StoreDealItemCreator()
    }

    class StoreDealItemCreator : Parcelable.Creator<StoreDealItem> {
        override fun createFromParcel(dest: Parcel): StoreDealItem {
            val item = parcelableCreator<AffiliateCampaignItem>().createFromParcel(dest)
            val isFav = dest.readInt() != 0
            return StoreDealItem(item, isFav)
        }

        override fun newArray(size: Int): Array<StoreDealItem?> {
            return arrayOfNulls(size)
        }
    }
}
