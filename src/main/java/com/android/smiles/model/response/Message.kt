/*
 * Describes a message between two numeric user ids, with a timestamp, sats and a read flag. Only
 * the text and the gif may be null.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message (
    @Json(name = "id") val id: Long,
    @Json(name = "timestamp") val  timestamp: Long,
    @Json(name = "sender_id") val senderId: Long,
    @Json(name = "receiver_id") val receiverId: Long,
    @Json(name = "message_text") val messageText: String?,
    @Json(name = "gif") val gif: String?,
    @Json(name = "sats") val sats: Long,
    @Json(name = "is_read") var isRead: Boolean
)
