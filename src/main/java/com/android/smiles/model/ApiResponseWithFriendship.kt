/*
 * Extends the reply envelope with optional friendship data: details about one friendship and a
 * list of user info records. These sit alongside the payload T, the rewards count and the status.
 */
package com.android.smiles.model

import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponseWithFriendship<T>(
    @Json(name = "data") val data: T?,
    @Json(name = "rewards") val rewards: Int?,
    @Json(name = "status") val status: ApiResponseStatus?,
    @Json(name = "friendship_details") val friendshipDetails: FriendshipDetails?,
    @Json(name = "friendship_list") val friendshipList: List<ResponseUserInfo>?
)
