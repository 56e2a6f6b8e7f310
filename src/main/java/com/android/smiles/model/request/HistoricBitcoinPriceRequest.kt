/*
 * Holds nth and limit ints that default to 60 and 24, usable both as Moshi JSON and as an Android
 * Parcelable.
 */
package com.android.smiles.model.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HistoricBitcoinPriceRequest(
    @Json(name = "nth") val nth: Int = 60,
    @Json(name = "limit") val limit: Int = 24
) : Parcelable
