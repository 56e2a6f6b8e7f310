package app.dao

import com.android.smiles.core.database.entity.LeadersCache

/**
 * The LeadersCache table: one leader list per period id.
 */
interface LeadersDao {
  suspend fun getLeadersCache(id: String): LeadersCache?

  suspend fun insert(leadersCache: LeadersCache)

  suspend fun deleteAll()
}
