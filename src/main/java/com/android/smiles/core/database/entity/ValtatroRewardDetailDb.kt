/*
 * Describes one reward location: its title, sats amount, coordinates, logo hash, sponsor link and
 * winning text.
 */
package com.android.smiles.core.database.entity

data class ValtatroRewardDetailDb(
  val locationId: Long,
  val title: String,
  val satsAmount: Int,
  val latitude: Double,
  val longitude: Double,
  val logoHash: String,
  val sponsorUrl: String,
  val winningText: String,
)
