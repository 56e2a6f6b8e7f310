/*
 * Marks the direction of a relation, serialized as the JSON strings in and out.
 */
package com.android.smiles.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class Direction {

  /**
   * Incoming
   */
  @Json(name = "in")
  IN,

  /**
   * Outgoing
   */
  @Json(name = "out")
  OUT,
}
