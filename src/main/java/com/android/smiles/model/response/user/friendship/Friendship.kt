/*
 * Holds one friendship record linking two user ids with its accepted flag and timestamps, mapped
 * to JSON keys and parcelable; only acceptedDate may be null.
 */
package com.android.smiles.model.response.user.friendship

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Friendship(
    @Json(name = "id") val id: Long,
    @Json(name = "userid") val userId: Long,
    @Json(name = "foreign_user") val foreignUser: Long,
    @Json(name = "accepted") val accepted: Boolean,
    @Json(name = "create_date") val createDate: Long,
    @Json(name = "accepted_date") val acceptedDate: Long?,
) : Parcelable
