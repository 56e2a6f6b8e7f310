/*
 * Pairs an ActivityType with a text; the JSON keys match the property names.
 */
package com.android.smiles.model.response

import com.android.smiles.model.ActivityType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Earning(
  val activityType: ActivityType,
  val text: String
)
