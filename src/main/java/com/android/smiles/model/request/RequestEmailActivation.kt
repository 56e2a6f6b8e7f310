/*
 * Holds an email address, sent under the JSON key email_address.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestEmailActivation(
    val email_address: String
)
