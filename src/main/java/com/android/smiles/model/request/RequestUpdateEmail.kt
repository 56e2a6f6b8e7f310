/*
 * Request body holding one email address under the key "email_address".
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestUpdateEmail(
  val email_address: String
)
