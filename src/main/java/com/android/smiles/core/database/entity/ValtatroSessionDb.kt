/*
 * Holds a session id with its list of location points.
 */
package com.android.smiles.core.database.entity

import tracking.LocationPoint

data class ValtatroSessionDb(
  val id: Long,
  val locationPoints: List<LocationPoint>,
)
