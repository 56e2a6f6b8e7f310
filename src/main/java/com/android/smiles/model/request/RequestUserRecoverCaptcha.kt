/*
 * Recovery request body: emailAddress is sent as "email_address", and client defaults to "android"
 * when omitted.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestUserRecoverCaptcha(
  @Json(name = "email_address")
  val emailAddress: String,
  val response: String,
  val client: String = "android"
)
