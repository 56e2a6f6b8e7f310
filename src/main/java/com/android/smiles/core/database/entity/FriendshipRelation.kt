package com.android.smiles.core.database.entity

/**
 * Links a user to one user on their friends list; the pair is the key.
 */
data class FriendshipRelation(
  val userId: Long,
  val friendUserId: Long,
)
