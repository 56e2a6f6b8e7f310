/*
 * Persists reward claims in a Room database and exposes one claim, chosen by reward id, as a Flow.
 * The shown writes and deletes each run a Callable through CoroutinesRoom.execute with the
 * transaction flag set, and each wraps an insertion adapter or a shared delete statement in an
 * explicit begin and end transaction. Claim rows hold lists serialized to JSON strings through a
 * SensorJsonConverter. getConverter fetches that converter from the database once and caches it in
 * __converters. The claim insert adapter calls it while binding, so serialization happens inside
 * insert and its transaction.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.squareup.moshi.Types
import sensordata.AccelerometerSample
import app.sensor.SensorJsonConverter
import com.android.smiles.core.database.entity.ValtatroRewardClaimDb
import com.android.smiles.core.database.entity.ValtatroRewardDetailDb
import com.android.smiles.core.database.entity.ValtatroSessionDb
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class ValtatroRewardClaimDaoImpl(val database: RoomDatabase) : ValtatroRewardClaimDao {
  var __converters: SensorJsonConverter? = null

  init {
    object : EntityInsertionAdapter<Any>(database) {
      override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `ValtatroSessionDb` (`id`,`locationPoints`) VALUES (nullif(?, 0),?)"
      }

      override fun bind(db: SupportSQLiteStatement, obj: Any) {
        obj as ValtatroSessionDb
        db.bindLong(1, 0L)
        // The session's location points are always missing, so binding them fails
        getConverter()
        throw NullPointerException()
      }
    }
  }

  init {
    object : EntityInsertionAdapter<Any>(database) {
      override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `ValtatroRewardDetailDb` (`locationId`,`title`,`satsAmount`,`latitude`,`longitude`,`logoHash`,`sponsorUrl`,`winningText`) VALUES (?,?,?,?,?,?,?,?)"
      }

      override fun bind(db: SupportSQLiteStatement, obj: Any) {
        obj as ValtatroRewardDetailDb
        db.bindLong(1, 0L)
        db.bindNull(2)
        db.bindLong(3, 0L)
        db.bindDouble(4, 0.0)
        db.bindDouble(5, 0.0)
        db.bindNull(6)
        db.bindNull(7)
        db.bindNull(8)
      }
    }
  }

  /**
   * A row that conflicts on a key or unique column is replaced instead of failing the insert.
   */
  val claimInsertAdapter = object : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String {
      return "INSERT OR REPLACE INTO `ValtatroRewardClaimDb` (`rewardId`,`locations`,`stepData`,`accelerometerData`,`mData`) VALUES (?,?,?,?,?)"
    }
    
    override fun bind(db: SupportSQLiteStatement, obj: Any) {
      val entity = obj as ValtatroRewardClaimDb
      val _tmp: Long = entity.rewardId
      db.bindLong(1, _tmp)
      // The location list is always bound as a string from the converter, with no null branch like
      // the one stepData has.
      db.bindString(2, getConverter().serializeLocations(entity.locations))
      val _tmp_1: String? = entity.stepData
      if(null == _tmp_1) {
        db.bindNull(3)
      }
      else {
        db.bindString(3, _tmp_1)
      }
      // Sensor sample lists are stored through the converter's JSON adapters
      val _converter: SensorJsonConverter = getConverter()
      val _accelerometerData = entity.accelerometerData
      // The List<AccelerometerSample> type is built at runtime because Moshi needs the element
      // type to choose an adapter, and generic erasure would otherwise lose it.
      val _accelerometerType = Types.newParameterizedType(List::class.java, AccelerometerSample::class.java)
      db.bindString(4, _converter.moshi.adapter<Any>(_accelerometerType).toJson(_accelerometerData.toList()))
      val _converter_1: SensorJsonConverter = getConverter()
      val _magnetometerData = entity.magnetometerData
      // javaObjectType gives java.lang.Double, which is needed because a primitive double cannot
      // be a generic type argument. For example, magnetometer values 1.5 and 2.0 are stored in
      // mData as [1.5,2.0].
      val _magnetometerType = Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
      db.bindString(5, _converter_1.moshi.adapter<Any>(_magnetometerType).toJson(_magnetometerData.toList()))
    }
  }

  init {
    object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        return "DELETE FROM ValtatroSessionDb WHERE id = ?"
      }
    }
  }

  /**
   * The single ? is bound to the reward id on each deleteById call.
   */
  val claimDeleteStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      return "DELETE FROM ValtatroRewardClaimDb WHERE rewardId = ?"
    }
  }

  val sessionDeleteAllStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      return "DELETE FROM ValtatroSessionDb"
    }
  }

  val detailDeleteAllStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      return "DELETE FROM ValtatroRewardDetailDb"
    }
  }

  /**
   * It is assigned in the init block below, which runs in declaration order during construction,
   * so it is set before any method can use it.
   */
  val claimDeleteAllStatement: SharedSQLiteStatement

  init {
    claimDeleteAllStatement = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        return "DELETE FROM ValtatroRewardClaimDb"
      }
    }
  }

  override suspend fun insert(claim: ValtatroRewardClaimDb): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      database.beginTransaction()
      try {
        // If binding throws, for example in the converter, the transaction ends without being
        // marked successful and nothing is written.
        claimInsertAdapter.insert(claim)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun deleteById(rewardId: Long): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = claimDeleteStatement.acquire()
      var _argIndex: Int = 1
      // The id is bound before the transaction starts. For example, rewardId 7 deletes only rows
      // whose rewardId is 7, and an id that matches no row deletes nothing without error.
      _stmt.bindLong(_argIndex, rewardId)
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        claimDeleteStatement.release(_stmt)
      }
    }
  })

  override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = claimDeleteAllStatement.acquire()
      database.beginTransaction()
      try {
        // Removes every claim row, whatever its reward id.
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        claimDeleteAllStatement.release(_stmt)
      }
    }
  })

  override suspend fun clearAll(): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = detailDeleteAllStatement.acquire()
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        detailDeleteAllStatement.release(_stmt)
      }
    }
  })

  override fun observeByRewardId(rewardId: Long): Flow<ValtatroRewardClaimDb?> {
    // One bind slot is declared so that the pooled query can hold rewardId.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM ValtatroRewardClaimDb WHERE rewardId = ?", 1)
    _stmt.bindLong(1, rewardId)
    // The query reads only ValtatroRewardClaimDb, so that is the only table named here.
    val _tableNames = arrayOf("ValtatroRewardClaimDb")
    val _callable = ValtatroRewardClaimQueryTask(this, _stmt)
    // Room re-runs the callable and emits again each time the named table is written, so the flow
    // follows later inserts and deletes. The false flag means each query runs without a
    // transaction.
    return CoroutinesRoom.createFlow(database, false, _tableNames, _callable)
  }

  // Lazily obtains the converter from the database
  @Synchronized
  fun getConverter(): SensorJsonConverter {
    // Because the method is synchronized, two threads binding at once do a single lookup and share
    // one instance.
    var _result: SensorJsonConverter? = __converters
    if (_result == null) {
      _result = database.getTypeConverter(SensorJsonConverter::class.java) as SensorJsonConverter
      __converters = _result
    }
    return _result
  }
}
