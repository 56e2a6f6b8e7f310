/*
 * Holds a decoded invoice's satoshi amount and destination, both required when parsed.
 */
package com.android.smiles.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseDecodeInvoice (

    val num_satoshis: Int,

    val destination: String
)
