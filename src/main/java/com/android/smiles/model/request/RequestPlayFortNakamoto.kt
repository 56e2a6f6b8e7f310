/*
 * Request body holding one boolean, sent under the JSON key sponsored_game.
 */
package com.android.smiles.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPlayFortNakamoto(
    @Json(name = "sponsored_game")
    val sponsoredGame: Boolean
)
