/*
 * One entry of step history, with its date and DateComps, read from JSON; id defaults to 0 when
 * the key is absent.
 */
package com.android.smiles.model.response

import com.android.smiles.helpers.DateComps
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ActivityHistoryItem(
    val id: Long = 0,
    val date: Date,
    val comps: DateComps,
    val steps: Int
)
