/*
 * Holds message IDs, serialized as a JSON array under the key message_ids.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesReadByIdRequest(

  @field:Json(name = "message_ids")
  val messageIds: List<Long>
)
