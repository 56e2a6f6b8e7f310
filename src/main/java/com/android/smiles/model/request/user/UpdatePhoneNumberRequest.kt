/*
 * Holds the non-null phone number sent as JSON under the "phone_number" key.
 */
package com.android.smiles.model.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberRequest(@Json(name = "phone_number") val phoneNumber: String)
