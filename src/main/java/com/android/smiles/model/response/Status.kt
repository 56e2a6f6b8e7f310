/*
 * Transaction status values, each serialized in JSON under its own upper-case name.
 */
package com.android.smiles.model.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class Status {
    @Json(name = ("PENDING"))
    PENDING,

    @Json(name = ("APPROVED"))
    APPROVED,

    @Json(name = ("REVERSED"))
    REVERSED
}
