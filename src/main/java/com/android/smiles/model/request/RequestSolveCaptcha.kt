/*
 * Captcha answer request; client defaults to android when not given.
 */
package com.android.smiles.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestSolveCaptcha(
    val response: String,
    val client: String = "android"
)
