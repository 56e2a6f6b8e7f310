/*
 * Keeps one ResponseActivity together with a Long id.
 */
package com.android.smiles.core.database.entity

import com.android.smiles.model.response.ResponseActivity

data class ResponseActivityCache(
  val id: Long,
  val response: ResponseActivity
)
