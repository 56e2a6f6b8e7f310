/*
 * Holds an error reply body that consists only of a mandatory status.
 */
package com.android.smiles.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorApiResponse(@Json(name = "status") val status: ApiResponseStatus)
