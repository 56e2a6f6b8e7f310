/*
 * Pairs a username with an integer reward amount.
 */
package com.android.smiles.core.database.entity

data class ForeignUserReward(
  val username: String,
  val reward: Int,
)
