/*
 * Declares a clear, a full read and a batch insert for the cached activity rows.
 */
package app.dao

import com.android.smiles.core.database.entity.ResponseActivityCache

/**
 * The ResponseActivityCache table (ResponseActivityCacheDaoImpl).
 */
interface ActivityDao {
  suspend fun deleteAll()

  suspend fun getAllResponseActivities(): List<ResponseActivityCache>

  suspend fun insertAll(list: ArrayList<ResponseActivityCache>)
}
