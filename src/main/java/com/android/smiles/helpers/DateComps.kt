package com.android.smiles.helpers

import ee.j_2

/**
 * Every field is a required non-null Int when read from JSON.
 */
@j_2(generateAdapter = true)
data class DateComps(val day: Int, val month: Int, val year: Int, val weekOfYear: Int, val dayOfWeek: Int)
