package app.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.b_2
import app.model.AccelerometerSample
import app.sensor.SensorJsonConverter
import com.android.smiles.core.database.entity.ValtatroRewardClaimDb
import com.android.smiles.core.database.entity.ValtatroRewardDetailDb
import com.android.smiles.core.database.entity.ValtatroSessionDb
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import m1.c_2
import m1.o_2
import q1.f_2

class RewardDao(val database: RoomDatabase) : ValtatroRewardClaimDao {
  var __converters: SensorJsonConverter? = null

  init {
    object : c_2(database, 1) {
      override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `ValtatroSessionDb` (`id`,`locationPoints`) VALUES (nullif(?, 0),?)"
      }

      override fun e(db: f_2, obj: Any) {
        obj as ValtatroSessionDb
        db.a0(1, 0L)
        // The session's location points are always missing, so binding them fails
        getConverter()
        throw NullPointerException()
      }
    }
  }

  init {
    object : c_2(database, 1) {
      override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `ValtatroRewardDetailDb` (`locationId`,`title`,`satsAmount`,`latitude`,`longitude`,`logoHash`,`sponsorUrl`,`winningText`) VALUES (?,?,?,?,?,?,?,?)"
      }

      override fun e(db: f_2, obj: Any) {
        obj as ValtatroRewardDetailDb
        db.a0(1, 0L)
        db.n0(2)
        db.a0(3, 0L)
        db.l0(0.0, 4)
        db.l0(0.0, 5)
        db.n0(6)
        db.n0(7)
        db.n0(8)
      }
    }
  }

  /**
   * Each claim is written with INSERT OR REPLACE, so a row that conflicts on a unique key is
   * replaced rather than duplicated or rejected.
   */
  val claimInsertAdapter = object : c_2(database, 1) {
    override fun createQuery(): String {
      return "INSERT OR REPLACE INTO `ValtatroRewardClaimDb` (`rewardId`,`locations`,`stepData`,`accelerometerData`,`mData`) VALUES (?,?,?,?,?)"
    }
    
    override fun e(db: f_2, obj: Any) {
      val entity = obj as ValtatroRewardClaimDb
      val _tmp: Long = entity.getRewardId()
      db.a0(1, _tmp)
      // Locations are never bound as they come; they always pass through the converter first.
      db.S(2, getConverter().serializeLocations(entity.getLocations()))
      val _tmp_1: String? = entity.getStepData()
      // A missing step record is stored as SQL NULL, not as an empty string.
      if(null == _tmp_1) {
        db.n0(3)
      }
      else {
        db.S(3, _tmp_1)
      }
      // Sensor sample lists are stored through the converter's JSON adapters
      val _converter: SensorJsonConverter = getConverter()
      val _accelerometerData = entity.getAccelerometerData()
      val _accelerometerType = ee.o_2.d(List::class.java, AccelerometerSample::class.java)
      db.S(4, _converter.jsonMapper.b(_accelerometerType).e(_accelerometerData.toList()))
      val _converter_1: SensorJsonConverter = getConverter()
      val _magnetometerData = entity.getMagnetometerData()
      // The element type is Double's boxed class because generic lists hold objects; magnetometer
      // readings go into the mData column.
      val _magnetometerType = ee.o_2.d(List::class.java, Double::class.javaObjectType)
      db.S(5, _converter_1.jsonMapper.b(_magnetometerType).e(_magnetometerData.toList()))
    }
  }

  init {
    object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        return "DELETE FROM ValtatroSessionDb WHERE id = ?"
      }
    }
  }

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

  init {
    object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        return "DELETE FROM ValtatroRewardClaimDb"
      }
    }
  }

  override suspend fun insertClaim(claim: ValtatroRewardClaimDb): Unit = b_2.b(database, object : Callable<Unit> {
    override fun call() {
      // If the insert throws, endTransaction runs without the success mark, so nothing from this
      // call is kept.
      database.beginTransaction()
      try {
        claimInsertAdapter.f(claim)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun deleteById(rewardId: Long): Unit = b_2.b(database, object : Callable<Unit> {
    override fun call() {
      val _stmt: f_2 = claimDeleteStatement.acquire()
      var _argIndex: Int = 1
      // The id is bound before the transaction opens, and the shared statement is released in
      // finally so it can be reused even after a failed delete.
      _stmt.a0(_argIndex, rewardId)
      database.beginTransaction()
      try {
        _stmt.n()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        claimDeleteStatement.release(_stmt)
      }
    }
  })

  override suspend fun deleteAllSessions(): Unit = b_2.b(database, object : Callable<Unit> {
    override fun call() {
      val _stmt: f_2 = sessionDeleteAllStatement.acquire()
      database.beginTransaction()
      try {
        // Removes every session row, whatever its id.
        _stmt.n()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        sessionDeleteAllStatement.release(_stmt)
      }
    }
  })

  override suspend fun deleteAllDetails(): Unit = b_2.b(database, object : Callable<Unit> {
    override fun call() {
      val _stmt: f_2 = detailDeleteAllStatement.acquire()
      database.beginTransaction()
      try {
        _stmt.n()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        detailDeleteAllStatement.release(_stmt)
      }
    }
  })

  override fun observeClaimByRewardId(rewardId: Long): Flow<ValtatroRewardClaimDb?> {
    val _stmt: o_2 = o_2.e(1, "SELECT * FROM ValtatroRewardClaimDb WHERE rewardId = ?")
    _stmt.a0(1, rewardId)
    // The query reads only ValtatroRewardClaimDb, so that is the only table named here.
    val _tableNames = arrayOf("ValtatroRewardClaimDb")
    val _callable = RewardClaimQueryCallable(this, _stmt)
    return b_2.a(database, _tableNames, _callable)
  }

  // Lazily obtains the converter from the database
  @Synchronized
  fun getConverter(): SensorJsonConverter {
    var _result: SensorJsonConverter? = __converters
    // Synchronized, so concurrent first calls cannot cache two different converters; once one is
    // cached, later calls return it without asking the database again.
    if (_result == null) {
      _result = database.j() as SensorJsonConverter
      __converters = _result
    }
    return _result
  }
}
