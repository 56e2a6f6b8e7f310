/*
 * Stores one leader list per string id. insert turns the list into JSON and overwrites any row
 * with that id, getLeadersCache parses it back, and deleteAll empties the table. Each write runs
 * in its own transaction through CoroutinesRoom.execute. Every pooled query or shared statement is
 * released in a finally block.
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
import app.sensor.SensorJsonConverter
import com.android.smiles.core.database.entity.LeadersCache
import com.android.smiles.model.response.Leader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.concurrent.Callable

/**
 * Room-style implementation of [LeadersDao]. The leader list is stored as JSON text through the
 * database's [SensorJsonConverter].
 */
class LeadersDao_Impl(val database: RoomDatabase) : LeadersDao {
  /**
   * Built lazily from the converter's Moshi instance. The !! throws if the database has no
   * SensorJsonConverter registered.
   */
  private val leadersJson: JsonAdapter<List<Leader>> by lazy {
    database.getTypeConverter(SensorJsonConverter::class.java)!!.moshi
      .adapter(Types.newParameterizedType(List::class.java, Leader::class.java))
  }

  val insertAdapter = object : EntityInsertionAdapter<LeadersCache>(database) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `LeadersCache` (`id`,`leaders`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: LeadersCache) {
      statement.bindString(1, entity.id)
      // An empty list is stored as the JSON text [] rather than as NULL.
      statement.bindString(2, leadersJson.toJson(entity.leaders))
    }
  }

  override suspend fun insert(leadersCache: LeadersCache): Unit = CoroutinesRoom.execute(database, true, Callable {
    database.beginTransaction()
    try {
      insertAdapter.insert(leadersCache)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  })

  /**
   * Compiled once and shared between calls, so each acquire must be paired with a release.
   */
  val deleteAllStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM LeadersCache"
  }

  override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, Callable {
    val statement = deleteAllStatement.acquire()
    database.beginTransaction()
    try {
      statement.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      // Released after the transaction ends, so a failed delete still frees the statement.
      deleteAllStatement.release(statement)
    }
  })

  override suspend fun getLeadersCache(id: String): LeadersCache? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM LeadersCache WHERE id = ?", 1)
    query.bindString(1, id)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      val cursor = query(database, query, false, null)
      try {
        if (cursor.moveToFirst()) {
          // The !! throws if the leaders column holds JSON null.
          LeadersCache(
            cursor.getString(getColumnIndexOrThrow(cursor, "id")),
            leadersJson.fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "leaders")))!!,
          )
        } else {
          null
        }
      } finally {
        cursor.close()
        // The pooled query goes back to the pool whether or not parsing threw.
        query.release()
      }
    })
  }
}
