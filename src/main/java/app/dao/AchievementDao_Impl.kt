/*
 * Maps AchievementResponse rows to and from SQLite. Writes go through a reusable insert adapter
 * and a shared delete statement, and reads go through a pooled query whose cursor is turned back
 * into objects by column name. Each write runs inside its own transaction through
 * CoroutinesRoom.execute with the write flag set. If a write fails part way, the transaction is
 * not marked successful and the table stays as it was.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.model.response.AchievementScope
import com.android.smiles.model.response.AchievementType
import java.util.concurrent.Callable

/**
 * Room-style implementation of [AchievementDao]. scope and type are stored by enum name.
 */
class AchievementDao_Impl(val database: RoomDatabase) : AchievementDao {
  /**
   * INSERT OR REPLACE overwrites a row that clashes on a key instead of raising an error, so
   * inserting a fetched list again refreshes the stored rows.
   */
  val insertAdapter = object : EntityInsertionAdapter<AchievementResponse>(database) {
    override fun createQuery(): String =
      "INSERT OR REPLACE INTO `AchievementResponse` (`id`,`expirationTimestamp`,`scope`,`type`,`userId`,`startTimestamp`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: AchievementResponse) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.expirationTimestamp)
      statement.bindString(3, entity.scope.name)
      statement.bindString(4, entity.type.name)
      statement.bindLong(5, entity.userId)
      statement.bindLong(6, entity.startTimestamp)
    }
  }

  /**
   * The statement is compiled once and reused, so every acquire must be matched by a release.
   */
  val deleteExpiredStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM AchievementResponse WHERE expirationTimestamp <= ?"
  }

  override suspend fun insertAll(achievements: List<AchievementResponse>): Unit =
    CoroutinesRoom.execute(database, true, Callable {
      database.beginTransaction()
      try {
        insertAdapter.insert(achievements)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    })

  override suspend fun deleteExpired(now: Long): Unit = CoroutinesRoom.execute(database, true, Callable {
    val statement = deleteExpiredStatement.acquire()
    // The comparison is inclusive: with now = 1000, a row expiring at 1000 is removed and one
    // expiring at 1001 is kept.
    statement.bindLong(1, now)
    database.beginTransaction()
    try {
      statement.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      // The statement is released after the transaction ends, even when the delete threw, so the
      // next call can acquire it.
      deleteExpiredStatement.release(statement)
    }
  })

  override suspend fun getAchievements(): List<AchievementResponse> {
    // The second argument is the number of bind parameters, which is zero here.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM AchievementResponse", 0)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      val cursor = query(database, query, false, null)
      try {
        val id = getColumnIndexOrThrow(cursor, "id")
        val expiration = getColumnIndexOrThrow(cursor, "expirationTimestamp")
        val scope = getColumnIndexOrThrow(cursor, "scope")
        val type = getColumnIndexOrThrow(cursor, "type")
        val userId = getColumnIndexOrThrow(cursor, "userId")
        val start = getColumnIndexOrThrow(cursor, "startTimestamp")
        val result = ArrayList<AchievementResponse>(cursor.count)
        while (cursor.moveToNext()) {
          // valueOf throws when a stored name matches no constant of the enum, so renaming a
          // constant breaks reading rows written before the rename.
          result.add(
            AchievementResponse(
              cursor.getLong(id), cursor.getLong(expiration), AchievementScope.valueOf(cursor.getString(scope)),
              AchievementType.valueOf(cursor.getString(type)), cursor.getLong(userId), cursor.getLong(start),
            )
          )
        }
        result
      } finally {
        // The cursor is closed and the pooled query released whether or not mapping a row threw.
        cursor.close()
        query.release()
      }
    })
  }
}
