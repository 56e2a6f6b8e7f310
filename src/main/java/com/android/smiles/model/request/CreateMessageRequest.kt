/*
 * Holds a receiver id and a sats amount, both required longs, plus optional nullable message and
 * gif strings.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateMessageRequest(
  @Json(name = "receiver_id") val receiverId: Long,
  @Json(name = "sats") val sats: Long,
  @Json(name = "message") val message: String?,
  @Json(name = "gif") val gif: String?
)
