/*
 * Wraps the decoded invoice details returned under one required "decoded" key.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsePayInvoice(

    @Json(name = "decoded")
    val decoded: ResponsePayInvoiceDecoded
)
