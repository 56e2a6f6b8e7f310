/*
 * Groups three optional friendship records (one established, one incoming request, one outgoing
 * request), any of which is null when absent from the JSON.
 */
package com.android.smiles.model.response.user.friendship

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FriendshipDetails(
    @Json(name = "established_friendship") val establishedFriendship: Friendship?,
    @Json(name = "incoming_friendship_request") val incomingFriendshipRequest: Friendship?,
    @Json(name = "outgoing_friendship_request") val outgoingFriendshipRequest: Friendship?,
): Parcelable
