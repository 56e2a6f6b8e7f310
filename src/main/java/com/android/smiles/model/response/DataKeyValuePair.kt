/*
 * Holds a key and a value, both strings that may be null.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataKeyValuePair(
    @Json(name = "key")
    val key: String?,
    @Json(name = "value")
    val value: String?
)
