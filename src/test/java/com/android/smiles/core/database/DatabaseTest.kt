/*
 * Exercises the Room DAOs on a Database built by builder, which adds SensorJsonConverter in every
 * case, the same way for memory and file databases. JUnit creates a new test instance for each
 * test, so each test gets its own empty in-memory db, which is closed afterwards. The tests cover
 * replacement by id, a relation query, a dismissal flag, JSON-stored lists, clear across six
 * tables, and a schema check after an upgrade. The upgrade test is the only one that uses a named
 * file and builds two databases on it.
 */
package com.android.smiles.core.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.sensor.SensorJsonConverter
import com.android.smiles.core.database.entity.AnnouncementDb
import com.android.smiles.core.database.entity.LeadersCache
import com.android.smiles.core.database.entity.ValtatroRewardClaimDb
import com.android.smiles.model.response.Leader
import com.android.smiles.model.response.Message
import com.android.smiles.model.response.News
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.core.database.entity.FriendshipRelation
import com.android.smiles.model.response.TransactionDTO
import com.squareup.moshi.Moshi
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.LocationPoint

/** The Room database as the repositories use it, built in memory the way the app's factory builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A null name builds in memory; any other name builds a file in the app's database directory.
     */
    private fun builder(name: String?) = (if (name == null) Room.inMemoryDatabaseBuilder(context, Database::class.java)
        else Room.databaseBuilder(context, Database::class.java, name))
        .addTypeConverter(SensorJsonConverter(Moshi.Builder().build()))
    private val db = builder(null).build()

    @After
    fun close() = db.close()

    /**
     * Only id, timestamp and label vary, so two rows built from the same three values compare
     * equal.
     */
    private fun transaction(id: Long, timestamp: Long, label: String) =
        TransactionDTO(id, 21, "in", true, label, timestamp, null)

    @Test
    fun transactionsAreReplacedByIdAndCountGivesLatestTimestamp() = runBlocking {
        val dao = db.getTransactionDao()
        // Despite its name, getTransactionCount gives the largest timestamp, 250 below, and null
        // on an empty table.
        assertNull(dao.getTransactionCount())
        dao.insertAll(listOf(transaction(1, 100, "a"), transaction(2, 250, "b")))
        // Id 1 already exists, so this row replaces it: two rows remain, and "a2" with 120 wins
        // over "a" with 100.
        dao.insertAll(listOf(transaction(1, 120, "a2")))
        val all = dao.getAllTransactions().sortedBy { it.id }
        assertEquals(listOf(transaction(1, 120, "a2"), transaction(2, 250, "b")), all)
        // The result is 250 rather than 120 because it is the largest timestamp over all rows, not
        // the last one inserted.
        assertEquals(250L, dao.getTransactionCount())
    }

    private fun userInfo(id: Long, username: String) =
        ResponseUserInfo(null, id, null, null, username, null, null, null, null, null, null, null, 1, false, null, null)

    @Test
    fun cachedProfileComesBackWithItsOwnFriendsOnly() = runBlocking {
        val dao = db.getUserDao()
        assertNull(dao.getUserRecordByUsername("ann"))
        dao.insertUserInfos(listOf(userInfo(1, "ann"), userInfo(2, "bob"), userInfo(3, "cy")))
        // Ann is 1 in both relations, but the record lists only bob: only the relation where ann
        // is the first member, (1, 2), counts as her friend.
        dao.insertRelations(listOf(FriendshipRelation(1, 2), FriendshipRelation(3, 1)))
        val record = dao.getUserRecordByUsername("ann")!!
        assertEquals(1L, record.user.id)
        assertEquals(listOf("bob"), record.friends.map { it.username })
    }

    @Test
    fun dismissedAnnouncementLeavesActiveListButKeepsItsFlag() = runBlocking {
        val dao = db.getAnnouncementDao()
        dao.insertAll(arrayListOf(AnnouncementDb(1, null, "t1", "b1", "u1", false), AnnouncementDb(2, "i", "t2", "b2", "u2", false)))
        // The same id replaces the row with the dismissed flag set.
        dao.insert(AnnouncementDb(1, null, "t1", "b1", "u1", true))
        // The dismissed announcement 1 drops out of the active list; the cast is needed to read
        // its items.
        assertEquals(listOf(2L), (dao.observeActive().first() as List<AnnouncementDb>).map { it.id })
        // Asking for ids 1 to 3 returns only the stored 1 and 2, and the dismissed row keeps its
        // flag.
        val stored = dao.getByIds(arrayListOf(1L, 2L, 3L)) as List<AnnouncementDb>
        assertEquals(mapOf(1L to true, 2L to false), stored.associate { it.id to it.isDismissed })
    }

    @Test
    fun leadersAreStoredAsJsonPerPeriod() = runBlocking {
        val dao = db.leadersCacheDao()
        // The second leader holds only nulls and a zero, so the JSON round trip must keep nulls to
        // compare equal.
        val leaders = listOf(Leader("ann", 5, 7, null, "h"), Leader(null, 0, null, null, null))
        dao.insert(LeadersCache("WEEK", leaders))
        assertEquals(leaders, dao.getLeadersCache("WEEK")!!.leaders)
        // The period is the key: nothing stored under WEEK is found under DAY.
        assertNull(dao.getLeadersCache("DAY"))
    }

    @Test
    fun clearEmptiesTheCaches() = runBlocking {
        db.getTransactionDao().insertAll(listOf(transaction(1, 100, "a")))
        db.getNewsDao().insertAll(listOf(News(3, "d", "i", true, "s", "st", "t", "u")))
        db.getMessageDao().insertAll(listOf(Message(4, 1, 2, 3, "hi", null, 10, false)))
        db.getAnnouncementDao().insertAll(arrayListOf(AnnouncementDb(5, null, "t", "b", "u", false)))
        db.getValtatroRewardClaimDao().insert(ValtatroRewardClaimDb(6, LinkedList(listOf(LocationPoint(1.0, 2.0, 3))), "", LinkedList(), LinkedList(listOf(0.5))))
        db.leadersCacheDao().insert(LeadersCache("WEEK", listOf(Leader("ann", 5, 7, null, "h"))))
        // Reads the first value of the claim's Flow each time it is called; it gives null once the
        // row is gone.
        suspend fun claim() = (db.getValtatroRewardClaimDao().observeByRewardId(6) as Flow<*>).first() as ValtatroRewardClaimDb?
        assertEquals(6L, claim()?.rewardId)
        // The message row is confirmed to be present before clearing, so the empty result
        // afterwards shows a removal.
        assertEquals(1, db.getMessageDao().getUnreadMessages(3).size)
        db.clear()
        assertTrue(db.getTransactionDao().getAllTransactions().isEmpty())
        assertTrue(db.getNewsDao().getAllNews().isEmpty())
        assertTrue(db.getMessageDao().getConversation(3).isEmpty())
        assertTrue((db.getAnnouncementDao().getByIds(arrayListOf(5L)) as List<*>).isEmpty())
        assertNull(claim())
        assertNull(db.leadersCacheDao().getLeadersCache("WEEK"))
    }

    @Test
    fun schemaOfAnUpgradedFileMatchesTheEntities() {
        val name = "upgrade.db"
        // Opening writableDatabase forces the file to be created at the current schema.
        builder(name).build().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
            .apply { version = 32; close() }
        // The migration does nothing, since the tables already match; Room still runs it from 32
        // to 33 and then validates the schema.
        val noOp = object : Migration(32, 33) {
            override fun migrate(db: SupportSQLiteDatabase) {}
        }
        // Opening runs the migration and then checks all 23 tables against the expected schema.
        val upgraded = builder(name).addMigrations(noOp).build()
        // The version after opening shows that the 32 to 33 migration ran.
        assertEquals(33, upgraded.openHelper.writableDatabase.version)
        upgraded.close()
    }
}
