/*
 * Stores a list of leaders under a string id.
 */
package com.android.smiles.core.database.entity

import com.android.smiles.model.response.Leader

data class LeadersCache(
  val id: String,
  val leaders: List<Leader>
)
