/*
 * Caches historic Bitcoin price lists keyed by an integer request hash. insert serialises the list
 * to JSON and replaces any row with the same key, and getByKey reads the row back and parses it.
 * Both go through CoroutinesRoom.execute, with the write wrapped in a transaction.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.sensor.SensorJsonConverter
import com.android.smiles.core.database.entity.BitcoinHistoricCacheData
import com.android.smiles.model.response.HistoricBitcoinPriceItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.concurrent.Callable

/**
 * Room-style implementation of [BitcoinHistoricCacheDao]: one price list per request hash, stored
 * as JSON text through the database's [SensorJsonConverter].
 */
class BitcoinHistoricCacheDao_Impl(val database: RoomDatabase) : BitcoinHistoricCacheDao {
  /**
   * Built on first use from the Moshi instance held by the database's SensorJsonConverter. The !!
   * throws if the database was created without that converter.
   */
  private val pricesJson: JsonAdapter<List<HistoricBitcoinPriceItem>> by lazy {
    database.getTypeConverter(SensorJsonConverter::class.java)!!.moshi
      .adapter(Types.newParameterizedType(List::class.java, HistoricBitcoinPriceItem::class.java))
  }

  val insertAdapter = object : EntityInsertionAdapter<BitcoinHistoricCacheData>(database) {
    override fun createQuery(): String =
      "INSERT OR REPLACE INTO `BitcoinHistoricCacheData` (`apiRequestHash`,`response`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: BitcoinHistoricCacheData) {
      // The Int hash is widened to a long for binding and read back with getInt, so a hash of -5
      // comes back as -5.
      statement.bindLong(1, entity.apiRequestHash.toLong())
      statement.bindString(2, pricesJson.toJson(entity.response))
    }
  }

  override suspend fun insert(data: BitcoinHistoricCacheData): Unit = CoroutinesRoom.execute(database, true, Callable {
    database.beginTransaction()
    try {
      insertAdapter.insert(data)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  })

  override suspend fun getByKey(id: Int): BitcoinHistoricCacheData? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM BitcoinHistoricCacheData WHERE apiRequestHash = ?", 1)
    query.bindLong(1, id.toLong())
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      val cursor = query(database, query, false, null)
      try {
        if (cursor.moveToFirst()) {
          // The !! throws when the stored text parses to JSON null.
          BitcoinHistoricCacheData(
            cursor.getInt(getColumnIndexOrThrow(cursor, "apiRequestHash")),
            pricesJson.fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "response")))!!,
          )
        } else {
          // A null result means no row has this hash.
          null
        }
      } finally {
        cursor.close()
        query.release()
      }
    })
  }
}
