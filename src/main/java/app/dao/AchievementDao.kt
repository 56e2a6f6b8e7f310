package app.dao

import com.android.smiles.model.response.AchievementResponse

/**
 * The AchievementResponse table. Timestamps are epoch seconds.
 */
interface AchievementDao {
  suspend fun getAchievements(): List<AchievementResponse>

  suspend fun insertAll(achievements: List<AchievementResponse>)

  /** Removes the rows whose expirationTimestamp is at or before [now]. */
  suspend fun deleteExpired(now: Long)
}
