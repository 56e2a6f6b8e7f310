package com.android.smiles.core

/**
 * Source a model is loaded from: the API, the database, or both.
 */
enum class DataSource {
  API,
  DATABASE,
  DATABASE_API_BACKUP,
  API_DATABASE_BACKUP,
  DATABASE_THEN_API
}
