/*
 * A date split into five integer fields, converted to and from JSON by a generated Moshi adapter.
 */
package com.android.smiles.helpers

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateComps(val day: Int, val month: Int, val year: Int, val weekOfYear: Int, val dayOfWeek: Int)
