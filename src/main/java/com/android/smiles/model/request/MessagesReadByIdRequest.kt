package com.android.smiles.model.request

import ee.f_2
import ee.j_2

@j_2(generateAdapter = true)
data class MessagesReadByIdRequest(

  @field:f_2(name = "message_ids")
  val messageIds: List<Long>
)
