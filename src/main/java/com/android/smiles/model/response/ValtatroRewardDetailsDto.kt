/*
 * Reward details read from JSON. The id, title, sats amount and both location coordinates are
 * required, while the sponsor logo hash, winning text and sponsor URL may be null.
 */
package com.android.smiles.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValtatroRewardDetailsDto(
  @Json(name = "id") val id: Long,
  @Json(name = "title") val title: String,
  @Json(name = "sats_amount") val satsAmount: Long,
  @Json(name = "location_lat") val latitude: Double,
  @Json(name = "location_lon") val longitude: Double,
  @Json(name = "sponsor_logo_hash") val logoHash: String?,
  @Json(name = "winning_text") val winningText: String?,
  @Json(name = "sponsor_url") val sponsorUrl: String?)
