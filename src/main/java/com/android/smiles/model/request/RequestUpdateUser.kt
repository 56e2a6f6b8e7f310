/*
 * Request body with an optional firstname and a required lastname and phone_number.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestUpdateUser(
  val firstname: String?,
  val lastname: String,
  val phone_number: String
)
