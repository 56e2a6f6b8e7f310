/*
 * Pairs a required Friendship with an optional ResponseUserInfo stored under the foreign_user key,
 * both as JSON fields and parcelable.
 */
package com.android.smiles.model.response.user.friendship

import android.os.Parcelable
import com.android.smiles.model.response.ResponseUserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserFriendship(
    @field:Json(name = "foreign_user") @JvmField val foreignUser: ResponseUserInfo?,
    @field:Json(name = "friendship") val friendship: Friendship,
): Parcelable
