/*
 * Holds one item with an id, date, image, published flag, section, subtitle, title and url. None
 * of these may be null. It is read from JSON, where the subtitle arrives under sub_title. It can
 * be passed between components in a Parcel. As an Identifiable, it reports its own id as its item
 * id.
 */
package com.android.smiles.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.Identifiable

@JsonClass(generateAdapter = true)
data class News(
    override val id: Long,
    val date: String ,
    val image: String,
    val published: Boolean,
    val section: String,
    @Json(name = "sub_title") val subTitle: String,
    val title: String,
    val url: String
): Parcelable, Identifiable {
    override fun itemId(): Long {
        return this.id
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each string is asserted non-null, so a null
     * string at any of those positions throws, and any non-zero int counts as published.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(date)
        parcel.writeString(image)
        // The flag is stored as 1 or 0 and read back by comparing with 0.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeString(section)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
