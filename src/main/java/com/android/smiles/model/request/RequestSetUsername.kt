/*
 * Request body holding the username to set, under the JSON key username.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestSetUsername(
    val username: String
)
