/*
 * Stores and reads three kinds of device state in a Room database: one Firebase token row, one
 * last-call time row, and a list of enqueued reward requests. Each suspend method hands a Callable
 * to CoroutinesRoom.execute, with the transaction flag false for reads and true for writes.
 * Inserts go through per-table EntityInsertionAdapter fields that bind entity fields in the column
 * order of their SQL. Clears go through SharedSQLiteStatement fields that are acquired, run inside
 * an explicit transaction and then released. The inline read callables acquire a pooled
 * RoomSQLiteQuery and release it with their cursor in a finally block.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.android.smiles.model.device.EnqueuedRequestRewardNew
import com.android.smiles.model.device.FirebaseTokenNew
import com.android.smiles.model.device.LastSatRewardsCallNew
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Data Access Object (DAO) implementation for managing device-related requests in the database.
 * Provides methods for handling Firebase tokens, SAT call records, and enqueued requests.
 */
class DeviceRequestDaoImpl(val database: RoomDatabase) : DeviceRequestDao {
  /**
   * Any row with the same id is replaced, so writing id 1 again overwrites the stored token
   * instead of adding a second row that the id=1 read would not see.
   */
  val firebaseTokenInsertAdapter = object : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String {
      return "INSERT OR REPLACE INTO `FirebaseTokenNew` (`id`,`token`,`isRegistered`) VALUES (?,?,?)"
    }
    
    // The cast is unchecked, so passing any other entity type throws ClassCastException; bind
    // indexes 1 to 3 follow the column list in createQuery.
    override fun bind(db: SupportSQLiteStatement, obj: Any) {
      val entity = obj as FirebaseTokenNew
      val _tmp: Long = entity.id
      db.bindLong(1, _tmp)
      val _tmp_1: String? = entity.token
      // A null token is stored as SQL NULL through its own branch rather than being passed to
      // bindString.
      if(null == _tmp_1) {
        db.bindNull(2)
      }
      else {
        db.bindString(2, _tmp_1)
      }
      // SQLite has no boolean type, so isRegistered is stored as 1 for true and 0 for false.
      val _tmp_2: Int = if(entity.isRegistered) 1 else 0
      db.bindLong(3, _tmp_2.toLong())
    }
  }

  val lastCallInsertAdapter = object : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String {
      return "INSERT OR REPLACE INTO `LastSatRewardsCallNew` (`id`,`lastCallTime`) VALUES (?,?)"
    }
    
    override fun bind(db: SupportSQLiteStatement, obj: Any) {
      val entity = obj as LastSatRewardsCallNew
      val _tmp: Long = entity.id
      db.bindLong(1, _tmp)
      val _tmpLastCallTime: Long? = entity.lastCallTime
      // A missing call time becomes SQL NULL, which getLastSatRewardsCall turns back into null.
      if(null == _tmpLastCallTime) {
        db.bindNull(2)
      }
      else {
        db.bindLong(2, _tmpLastCallTime)
      }
    }
  }

  val enqueuedRequestInsertAdapter = object : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 gets a key chosen by
      // SQLite when id is an integer primary key, while a nonzero id replaces the matching row.
      return "INSERT OR REPLACE INTO `EnqueuedRequestRewardNew` (`id`,`timeOfCallMs`,`stepsCount`) VALUES (nullif(?, 0),?,?)"
    }
    
    override fun bind(db: SupportSQLiteStatement, obj: Any) {
      val entity = obj as EnqueuedRequestRewardNew
      val _tmp: Long = entity.id
      db.bindLong(1, _tmp)
      val _tmpTimeOfCallMs: Long = entity.timeOfCallMs
      db.bindLong(2, _tmpTimeOfCallMs)
      db.bindLong(3, entity.stepsCount.toLong())
    }
  }

  /**
   * Deletes every token row, not only the row with id 1.
   */
  val firebaseTokenDeleteAllStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      return "DELETE FROM FirebaseTokenNew"
    }
  }

  init {
    object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        return "DELETE FROM EnqueuedRequestRewardNew WHERE timeOfCallMs < ?"
      }
    }
  }

  val lastCallDeleteAllStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      return "DELETE FROM LastSatRewardsCallNew"
    }
  }

  val enqueuedRequestDeleteAllStatement = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      return "DELETE FROM EnqueuedRequestRewardNew"
    }
  }

  override suspend fun getEnqueuedRequests(): List<EnqueuedRequestRewardNew> {
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM EnqueuedRequestRewardNew", 0)
    val cancellationSignal = CancellationSignal()
    // The cancellation signal lets a cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(database, false, cancellationSignal, object :
        Callable<List<EnqueuedRequestRewardNew>> {
      override fun call(): List<EnqueuedRequestRewardNew> {
        val _cursor: Cursor = query(database, _stmt, false)
        try {
          // Column positions are looked up once before the loop, and a missing column throws
          // instead of reading the wrong column.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTimeOfCallMs: Int = getColumnIndexOrThrow(_cursor, "timeOfCallMs")
          val _cursorIndexOfStepsCount: Int = getColumnIndexOrThrow(_cursor, "stepsCount")
          // The list is presized to the row count, and an empty table gives an empty list, never
          // null.
          val _result: MutableList<EnqueuedRequestRewardNew> = ArrayList(_cursor.getCount())
          while(_cursor.moveToNext()) {
            val _item: EnqueuedRequestRewardNew
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTimeOfCallMs: Long
            _tmpTimeOfCallMs = _cursor.getLong(_cursorIndexOfTimeOfCallMs)
            val _tmpStepsCount: Int
            _tmpStepsCount = _cursor.getInt(_cursorIndexOfStepsCount)
            // The constructor is called positionally with the steps count first, and because id
            // and timeOfCallMs are both Long, a changed parameter order would swap them without a
            // compile error.
            _item= EnqueuedRequestRewardNew(_tmpStepsCount,_tmpId,_tmpTimeOfCallMs)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query here returns the query to Room's pool even
          // when reading a row throws.
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  override suspend fun getFirebaseToken(): FirebaseTokenNew? {
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM FirebaseTokenNew WHERE id=1", 0)
    val cancellationSignal = CancellationSignal()
    val _callable = FirebaseTokenQuery(this, _stmt)
    return CoroutinesRoom.execute(database, false, cancellationSignal, _callable)
  }

  override suspend fun getLastSatRewardsCall(): LastSatRewardsCallNew? {
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM LastSatRewardsCallNew WHERE id=1", 0)
    val cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(database, false, cancellationSignal, object :
        Callable<LastSatRewardsCallNew?> {
      override fun call(): LastSatRewardsCallNew? {
        val _cursor: Cursor = query(database, _stmt, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLastCallTime: Int = getColumnIndexOrThrow(_cursor, "lastCallTime")
          val _result: LastSatRewardsCallNew?
          if(_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLastCallTime: Long?
            if(_cursor.isNull(_cursorIndexOfLastCallTime)) {
              _tmpLastCallTime = null
            }
            else {
              _tmpLastCallTime = _cursor.getLong(_cursorIndexOfLastCallTime)
            }
            _result= LastSatRewardsCallNew(_tmpId,_tmpLastCallTime)
          } else {
            _result= null
          }
          return _result
        } finally {
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  /**
   * If the delete throws, setTransactionSuccessful is skipped, so endTransaction rolls the delete
   * back.
   */
  override suspend fun clearLastSatRewardsCall(): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = lastCallDeleteAllStatement.acquire()
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        // The statement is released only after endTransaction, so the next caller can reuse the
        // shared compiled statement.
        lastCallDeleteAllStatement.release(_stmt)
      }
    }
  })

  override suspend fun clearFirebaseToken(): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = firebaseTokenDeleteAllStatement.acquire()
      database.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        firebaseTokenDeleteAllStatement.release(_stmt)
      }
    }
  })

  override suspend fun insertLastSatRewardsCall(lastSatRewardsCall: LastSatRewardsCallNew):
      Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      database.beginTransaction()
      try {
        // The adapter's replacing insert overwrites a stored record that has the same id.
        lastCallInsertAdapter.insert(lastSatRewardsCall)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertFirebaseToken(firebaseToken: FirebaseTokenNew): Unit =
      CoroutinesRoom.execute(database, true, InsertFirebaseTokenTask(this, firebaseToken))

  override suspend fun insertEnqueuedRequest(enqueuedRequest: EnqueuedRequestRewardNew): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    override fun call() {
      database.beginTransaction()
      try {
        // For example, an entity with id 0, time 1000 and 50 steps binds NULL for id through
        // nullif, which adds a new row rather than replacing one.
        enqueuedRequestInsertAdapter.insert(enqueuedRequest)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun deleteOutdatedEnqueuedRequests(): Unit =
      CoroutinesRoom.execute(database, true, DeleteAllFriendshipsTask(this))
}
