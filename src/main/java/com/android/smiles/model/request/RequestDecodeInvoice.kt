/*
 * Holds one invoice string, serialized under the JSON key invoice.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestDecodeInvoice(
    val invoice: String
)
