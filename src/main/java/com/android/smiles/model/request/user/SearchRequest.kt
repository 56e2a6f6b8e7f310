/*
 * Holds a nullable search query, sent as JSON under "query" and flattened into a Parcel as a
 * single string.
 */
package com.android.smiles.model.request.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequest(@Json(name = "query") val query: String?) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes just the query string, so createFromParcel must read exactly one string back in the
     * same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(query)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequest>
                = object : Parcelable.Creator<SearchRequest> {
            override fun createFromParcel(source: Parcel)
                    = SearchRequest(source.readString())

            override fun newArray(size: Int)
                    = arrayOfNulls<SearchRequest?>(size)
        }
    }
}
