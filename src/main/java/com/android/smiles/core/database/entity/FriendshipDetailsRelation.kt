/*
 * Links a foreign user id to up to three friendship ids, each of which may be null.
 */
package com.android.smiles.core.database.entity

data class FriendshipDetailsRelation(
  val foreignUserId: Long,
  val establishedFriendshipId: Long?,
  val incomingFriendshipId: Long?,
  val outgoingFriendshipId: Long?
)
