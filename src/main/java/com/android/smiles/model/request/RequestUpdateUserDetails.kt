/*
 * Request body of six required strings plus a required private_user flag.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestUpdateUserDetails(
  val city: String,
  val bio: String,
  val instagram: String,
  val telegram: String,
  val twitter: String,
  val website: String,
  val private_user: Boolean
)
