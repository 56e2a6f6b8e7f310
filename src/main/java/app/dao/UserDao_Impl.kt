/*
 * Reads and writes the signed-in User, other users' ResponseUserInfo profiles, their
 * ForeignUserReward values and the FriendshipRelation links between them. Each table has an insert
 * adapter that binds entity fields in the column order of its INSERT OR REPLACE statement.
 * Nullable fields go through bindText and bindNumber, and booleans become 1 or 0. Writes go
 * through CoroutinesRoom.execute with the write flag set, either through the shared transaction
 * helper insert or through task objects built with this DAO. Reads use pooled queries and look
 * columns up by name. They release the query and close the cursor in finally blocks.
 */
package app.dao

import android.database.Cursor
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
import com.android.smiles.core.database.entity.ForeignUserReward
import com.android.smiles.core.database.entity.FriendshipRelation
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import java.util.ArrayList
import relation.UserRecord
import java.util.concurrent.Callable

/**
 * Room-style implementation of [UserDao]. User.favouriteStores is kept as one comma-separated
 * TEXT column and read back with [SensorJsonConverter.splitCsv].
 */
class UserDao_Impl(@JvmField val database: RoomDatabase) : UserDao {
  /**
   * The column order in the statement must match the bind indexes below, so adding a User field
   * means changing both.
   */
  val userInserter = object : EntityInsertionAdapter<User>(database) {
    override fun createQuery(): String =
      "INSERT OR REPLACE INTO `User` (`id`,`email`,`firstname`,`lastname`,`username`,`image`,`city`,`bio`,`instagram`,`telegram`,`twitter`,`website`,`creationDate`,`privateUser`,`timeZoneInMinutes`,`isCaptchaActivated`,`isEmailActivated`,`favouriteStores`,`isBeta`,`isPhoneActivated`,`phoneNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: User) {
      statement.bindLong(1, entity.id)
      bindText(statement, 2, entity.email)
      bindText(statement, 3, entity.firstname)
      bindText(statement, 4, entity.lastname)
      bindText(statement, 5, entity.username)
      bindText(statement, 6, entity.image)
      bindText(statement, 7, entity.city)
      bindText(statement, 8, entity.bio)
      bindText(statement, 9, entity.instagram)
      bindText(statement, 10, entity.telegram)
      bindText(statement, 11, entity.twitter)
      bindText(statement, 12, entity.website)
      statement.bindLong(13, entity.creationDate)
      // Non-null booleans are stored as 1 or 0, and getUserById reads any non-zero value as true.
      statement.bindLong(14, if (entity.privateUser) 1L else 0L)
      bindNumber(statement, 15, entity.timeZoneInMinutes?.toLong())
      // A null flag is stored as NULL rather than 0, so getUserById can return null instead of
      // false.
      bindNumber(statement, 16, entity.isCaptchaActivated?.let { if (it) 1L else 0L })
      bindNumber(statement, 17, entity.isEmailActivated?.let { if (it) 1L else 0L })
      // The list is flattened into one string: ["a", "b"] is stored as "a,b", and an empty list as
      // an empty string.
      statement.bindString(18, entity.favouriteStores.joinToString(","))
      statement.bindLong(19, if (entity.isBeta) 1L else 0L)
      statement.bindLong(20, if (entity.isPhoneActivated) 1L else 0L)
      bindText(statement, 21, entity.phoneNumber)
    }
  }

  @JvmField
  val responseUserInfoInserter = object : EntityInsertionAdapter<ResponseUserInfo>(database) {
    override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ResponseUserInfo` (`email`,`id`,`firstname`,`lastname`,`username`,`image`,`city`,`bio`,`instagram`,`telegram`,`twitter`,`website`,`crdate`,`private_user`,`timeZoneInMinutes`,`imageHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind indexes follow the column list above, in which email comes first and id second.
    override fun bind(statement: SupportSQLiteStatement, entity: ResponseUserInfo) {
      bindText(statement, 1, entity.email)
      statement.bindLong(2, entity.id)
      bindText(statement, 3, entity.firstname)
      bindText(statement, 4, entity.lastname)
      bindText(statement, 5, entity.username)
      bindText(statement, 6, entity.image)
      bindText(statement, 7, entity.city)
      bindText(statement, 8, entity.bio)
      bindText(statement, 9, entity.instagram)
      bindText(statement, 10, entity.telegram)
      bindText(statement, 11, entity.twitter)
      bindText(statement, 12, entity.website)
      statement.bindLong(13, entity.crdate)
      statement.bindLong(14, if (entity.private_user) 1L else 0L)
      bindNumber(statement, 15, entity.timeZoneInMinutes?.toLong())
      bindText(statement, 16, entity.imageHash)
    }
  }

  val rewardInserter = object : EntityInsertionAdapter<ForeignUserReward>(database) {
    override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ForeignUserReward` (`username`,`reward`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ForeignUserReward) {
      statement.bindString(1, entity.username)
      // The Int reward is widened to a long for binding and read back with getInt.
      statement.bindLong(2, entity.reward.toLong())
    }
  }

  @JvmField
  val friendshipRelationInserter = object : EntityInsertionAdapter<FriendshipRelation>(database) {
    override fun createQuery(): String =
      "INSERT OR REPLACE INTO `FriendshipRelation` (`userId`,`friendUserId`) VALUES (?,?)"

    // Each link is one row from a user id to a friend's id, and getUserRecordByUsername joins on
    // friendUserId to find the friends.
    override fun bind(statement: SupportSQLiteStatement, entity: FriendshipRelation) {
      statement.bindLong(1, entity.userId)
      statement.bindLong(2, entity.friendUserId)
    }
  }

  /** One statement per table that deleteAll empties. */
  val deleteAllStatements = listOf("User", "ResponseUserInfo", "ForeignUserReward", "FriendshipRelation").map {
    // Each table gets its own shared statement, because one compiled statement holds one fixed SQL
    // text.
    object : SharedSQLiteStatement(database) {
      override fun createQuery(): String = "DELETE FROM $it"
    }
  }

  /**
   * The single user is wrapped in a list so that it uses the same transaction helper as the batch
   * inserts.
   */
  override suspend fun insertUser(user: User): Unit = insert(userInserter, listOf(user))

  override suspend fun insertUserInfo(userInfo: ResponseUserInfo) {
    // The write is handed to UserInfoSaveTask, built with this DAO and the profile, as the
    // callable that Room runs with the write flag set.
    CoroutinesRoom.execute(database, true, UserInfoSaveTask(this, userInfo))
  }

  override suspend fun insertUserInfos(userInfos: List<ResponseUserInfo>): Unit =
    insert(responseUserInfoInserter, userInfos)

  override suspend fun insertForeignUserReward(reward: ForeignUserReward): Unit = insert(rewardInserter, listOf(reward))

  override suspend fun insertRelations(relations: List<FriendshipRelation>) {
    // The relations are copied into a new ArrayList before being handed to InsertListTask.
    CoroutinesRoom.execute(database, true, InsertListTask(this, ArrayList(relations)))
  }

  /**
   * Shared by the list-based inserts. All entities go in within one transaction, so either every
   * row is written or, when one fails, none is.
   */
  private suspend fun <T> insert(adapter: EntityInsertionAdapter<T>, entities: List<T>): Unit =
    CoroutinesRoom.execute(database, true, Callable {
      database.beginTransaction()
      try {
        adapter.insert(entities)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    })

  override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, Callable {
    database.beginTransaction()
    try {
      // All four tables are emptied in one transaction, so a failure on any of them rolls back the
      // deletes already done.
      for (deleteAll in deleteAllStatements) {
        val statement = deleteAll.acquire()
        try {
          statement.executeUpdateDelete()
        } finally {
          // Each statement is released right after its use, even when the delete throws.
          deleteAll.release(statement)
        }
      }
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  })

  override suspend fun getUserById(id: String): User? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE id = ?", 1)
    query.bindString(1, id)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      val cursor: Cursor = query(database, query, false, null)
      try {
        // When no row matches, the callable returns null before any column is read.
        if (!cursor.moveToFirst()) return@Callable null
        fun column(name: String) = getColumnIndexOrThrow(cursor, name)
        // text and int return null for SQL NULL, so optional columns map back to null fields.
        fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun int(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
        // The arguments follow User's constructor order. favouriteStores must not be NULL here, or
        // the !! throws.
        User(
          cursor.getLong(column("id")), text("email"), text("firstname"), text("lastname"), text("username"),
          text("image"), text("city"), text("bio"), text("instagram"), text("telegram"), text("twitter"),
          text("website"), cursor.getLong(column("creationDate")), int("privateUser") != 0,
          int("timeZoneInMinutes"), int("isCaptchaActivated")?.let { it != 0 }, int("isEmailActivated")?.let { it != 0 },
          SensorJsonConverter.splitCsv(text("favouriteStores")!!), int("isBeta") != 0, int("isPhoneActivated") != 0,
          text("phoneNumber"),
        )
      } finally {
        cursor.close()
        query.release()
      }
    })
  }

  override suspend fun getUserRecordByUsername(username: String): UserRecord? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ResponseUserInfo WHERE username = ?", 1)
    query.bindString(1, username)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      // Only the first profile with this username is used. When there is none, the callable
      // returns null and the friends query is never acquired.
      val user = readUserInfos(query).firstOrNull() ?: return@Callable null
      // The inner join keeps only friends whose profiles are stored in ResponseUserInfo, so a
      // relation with no matching profile row is left out.
      val friendsQuery = RoomSQLiteQuery.acquire(
        "SELECT ResponseUserInfo.* FROM ResponseUserInfo JOIN FriendshipRelation " +
          "ON ResponseUserInfo.id = FriendshipRelation.friendUserId WHERE FriendshipRelation.userId = ?", 1
      )
      friendsQuery.bindLong(1, user.id)
      // readUserInfos releases each query after reading it, so neither query may be used again
      // here.
      UserRecord(user, readUserInfos(friendsQuery))
    })
  }

  /**
   * Turns every row of the query into a ResponseUserInfo, and returns an empty list when nothing
   * matches.
   */
  private fun readUserInfos(query: RoomSQLiteQuery): List<ResponseUserInfo> {
    val cursor: Cursor = query(database, query, false, null)
    try {
      fun column(name: String) = getColumnIndexOrThrow(cursor, name)
      fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
      val users = ArrayList<ResponseUserInfo>(cursor.count)
      while (cursor.moveToNext()) {
        users.add(ResponseUserInfo(
          text("email"), cursor.getLong(column("id")), text("firstname"), text("lastname"), text("username"),
          text("image"), text("city"), text("bio"), text("instagram"), text("telegram"), text("twitter"),
          text("website"), cursor.getLong(column("crdate")), cursor.getInt(column("private_user")) != 0,
          column("timeZoneInMinutes").let { if (cursor.isNull(it)) null else cursor.getInt(it) }, text("imageHash"),
        ))
      }
      return users
    } finally {
      cursor.close()
      // The query is released here, so a caller gives up the query when it passes it in.
      query.release()
    }
  }

  override suspend fun getForeignUserReward(username: String): ForeignUserReward? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ForeignUserReward WHERE username = ?", 1)
    query.bindString(1, username)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      val cursor: Cursor = query(database, query, false, null)
      try {
        if (cursor.moveToFirst()) {
          ForeignUserReward(
            cursor.getString(getColumnIndexOrThrow(cursor, "username")),
            cursor.getInt(getColumnIndexOrThrow(cursor, "reward")),
          )
        } else {
          // A null result means no reward is stored for this username.
          null
        }
      } finally {
        cursor.close()
        query.release()
      }
    })
  }
}

/** Binds a nullable text value, NULL when absent. */
internal fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
  // Null strings become SQL NULL, because bindString takes only non-null text.
  if (value == null) statement.bindNull(index) else statement.bindString(index, value)
}

/** Binds a nullable number, NULL when absent. */
internal fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Long?) {
  // Null numbers become SQL NULL, which keeps them apart from a stored 0.
  if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
}
