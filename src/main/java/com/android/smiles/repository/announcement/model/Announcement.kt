/*
 * Holds one announcement as an immutable value that can be sent through Android Parcels.
 * writeToParcel and AnnouncementCreator.createFromParcel must keep the same field order (id, icon,
 * title, body, url), or fields are read into the wrong slots. hashCode mixes each field in with a
 * multiplier of 31.
 */
package com.android.smiles.repository.announcement.model

import android.os.Parcel
import android.os.Parcelable

data class Announcement(val icon:String?, val title:String, val body:String, val url:String, val id:Long):Parcelable{
    override fun hashCode(): Int {
        // Folds the high 32 bits of id into the low 32 before truncating, e.g. id 0x100000002
        // gives 2 xor 1 = 3.
        var result = (id xor (id ushr 32)).toInt()
        // A null icon contributes 0.
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + body.hashCode()
        return result * 31 + url.hashCode()
    }

    override fun toString(): String {
        return "Announcement(id=$id, icon=$icon, title=$title, body=$body, url=$url)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(icon)
        out.writeString(title)
        out.writeString(body)
        out.writeString(url)
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<Announcement> = AnnouncementCreator()
    }

    class AnnouncementCreator: Parcelable.Creator<Announcement>{
        override fun createFromParcel(parcel: Parcel): Announcement {
            val id = parcel.readLong()
            val icon = parcel.readString()
            // Only icon may be null; a null title, body or url here throws.
            val title = parcel.readString()!!
            val body = parcel.readString()!!
            val url = parcel.readString()!!
            return Announcement(icon, title, body, url, id)
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
