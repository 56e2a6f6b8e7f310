/*
 * Carries a paid invoice's description and satoshi amount; each JSON key matches its property
 * name.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsePayInvoiceDecoded(

    @Json(name = "description")
    val description: String,

    @Json(name = "num_satoshis")
    val num_satoshis: Int
)
