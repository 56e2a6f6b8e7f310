/*
 * Holds one stored announcement, with an optional icon and a dismissed flag.
 */
package com.android.smiles.core.database.entity

data class AnnouncementDb(
  val id: Long,
  val icon: String?,
  val title: String,
  val body: String,
  val url: String,
  val isDismissed: Boolean
)
