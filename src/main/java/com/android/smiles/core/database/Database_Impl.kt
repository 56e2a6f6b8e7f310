/*
 * Builds the app's SQLite database through Room and hands out its data-access objects.
 * createOpenHelper gives Room a delegate that does four jobs: it creates the 23 tables and their
 * indices, drops them, and checks each table against an expected TableInfo. On open, it stores the
 * connection and starts the invalidation tracker. Each DAO getter builds its implementation lazily
 * under a lock on this instance and returns that same object on later calls. The same 23 table
 * names appear in the create and drop statements, the invalidation tracker and TABLES.
 * clearAllTables uses TABLES to empty every table in one transaction, then checkpoints and vacuums
 * the file.
 */
package com.android.smiles.core.database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import collection.Maps
import app.dao.AchievementDao
import app.dao.AchievementDao_Impl
import app.dao.ActivityDao
import app.dao.ResponseActivityCacheDaoImpl
import app.dao.AffiliateCampaignItemDao
import app.dao.AffiliateCampaignDaoImpl
import app.dao.AffiliateUserSaleDao
import app.dao.AffiliateSaleDaoImpl
import app.dao.BitcoinHistoricCacheDao
import app.dao.BitcoinHistoricCacheDao_Impl
import app.dao.ValtatroRewardClaimDao
import app.dao.ValtatroRewardClaimDaoImpl
import app.dao.DeviceRequestDao
import app.dao.DeviceRequestDaoImpl
import app.dao.FriendshipDao
import app.dao.FriendshipDao_Impl
import app.dao.LeadersDao
import app.dao.LeadersDao_Impl
import app.dao.MessageDao
import app.dao.MessageDaoImpl
import app.dao.NewsDao
import app.dao.NewsDaoImpl
import app.dao.TransactionDao
import app.dao.TransactionDaoImpl
import app.dao.UserDao
import app.dao.UserDao_Impl
import app.dao.AnnouncementDao
import app.dao.AnnouncementDaoImpl
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.sensor.SensorJsonConverter
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Provides Room's hooks: the open helper, invalidation tracker, converter map, migration lists and
 * table clearing. It also provides the DAO getters that Database declares, each of which passes
 * this instance to its DAO implementation.
 */
class Database_Impl : Database() {
    @JvmField
    @Volatile
    var userDaoImpl: UserDao_Impl? = null

    /**
     * Filled by leadersCacheDao(), the getter that returns LeadersDao; getLeadersCacheDao() does
     * not touch this field.
     */
    @JvmField
    @Volatile
    var leadersDaoImpl: LeadersDao_Impl? = null

    /**
     * Holds a ResponseActivityCacheDaoImpl, which getActivityDao returns typed as ActivityDao.
     */
    @JvmField
    @Volatile
    var activityCacheDaoImpl: ResponseActivityCacheDaoImpl? = null

    /**
     * Filled by getTransactionDao and returned as TransactionDao.
     */
    @JvmField
    @Volatile
    var transactionDaoImpl: TransactionDaoImpl? = null

    /**
     * Holds the AffiliateSaleDaoImpl that getAffiliateUserSaleDao returns typed as
     * AffiliateUserSaleDao.
     */
    @JvmField
    @Volatile
    var affiliateDaoImpl: AffiliateSaleDaoImpl? = null

    /**
     * Filled by getLeadersCacheDao, which returns AnnouncementDao. Because getAnnouncementDao goes
     * through that getter, this is the one field that backs two getter names.
     */
    @JvmField
    @Volatile
    var announcementDaoImpl: AnnouncementDaoImpl? = null

    /**
     * Filled by getFriendshipDao, whose locking the comments on the other getters refer to.
     */
    @JvmField
    @Volatile
    var friendshipDaoImpl: FriendshipDao_Impl? = null

    /**
     * Holds the AffiliateCampaignDaoImpl that getAffiliateCampaignItemDao returns typed as
     * AffiliateCampaignItemDao.
     */
    @JvmField
    @Volatile
    var affiliateCampaignDaoImpl: AffiliateCampaignDaoImpl? = null

    /**
     * Holds the DeviceRequestDaoImpl returned by getDeviceRequestDao.
     */
    @JvmField
    @Volatile
    var deviceDaoImpl: DeviceRequestDaoImpl? = null

    /**
     * Filled by getNewsDao and returned as NewsDao.
     */
    @JvmField
    @Volatile
    var newsDaoImpl: NewsDaoImpl? = null

    /**
     * Filled by getMessageDao and returned as MessageDao.
     */
    @JvmField
    @Volatile
    var messageDaoImpl: MessageDaoImpl? = null

    /**
     * Filled by getBitcoinHistoricCacheDao and returned as BitcoinHistoricCacheDao.
     */
    @JvmField
    @Volatile
    var bitcoinHistoricDaoImpl: BitcoinHistoricCacheDao_Impl? = null

    /**
     * Filled by getAchievementDao and returned as AchievementDao.
     */
    @JvmField
    @Volatile
    var achievementDaoImpl: AchievementDao_Impl? = null

    /**
     * Holds the ValtatroRewardClaimDaoImpl returned by getValtatroRewardClaimDao.
     */
    @JvmField
    @Volatile
    var valtatroDaoImpl: ValtatroRewardClaimDaoImpl? = null

    /**
     * Room calls this while setting the database up. It wraps the delegate below in a
     * RoomOpenHelper and passes that, inside a SupportSQLiteOpenHelper.Configuration, to the
     * factory from config. The helper the factory makes is what actually opens the file.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 33 is the schema version this helper opens the file at. The two strings after the
        // delegate are the identity hash and the legacy hash. On open, RoomOpenHelper compares
        // them with the hash stored in room_master_table and refuses to open if it matches
        // neither. The first string must therefore stay equal to the value that createAllTables
        // inserts.
        val openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(33) {
            // Creates all tables and records the schema identity hash
            override fun createAllTables(database: SupportSQLiteDatabase) {
                // Statements run in the listed order through execAll. IF NOT EXISTS lets each one
                // pass when its table or index is already present. An exception from any statement
                // stops all the ones after it. This first group creates User, LeadersCache,
                // ResponseActivityCache and TransactionDTO.
                execAll(database,
                    "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `email` TEXT, `firstname` TEXT, `lastname` TEXT, `username` TEXT, `image` TEXT, `city` TEXT, `bio` TEXT, `instagram` TEXT, `telegram` TEXT, `twitter` TEXT, `website` TEXT, `creationDate` INTEGER NOT NULL, `privateUser` INTEGER NOT NULL, `timeZoneInMinutes` INTEGER, `isCaptchaActivated` INTEGER, `isEmailActivated` INTEGER, `favouriteStores` TEXT NOT NULL DEFAULT '', `isBeta` INTEGER NOT NULL DEFAULT FALSE, `isPhoneActivated` INTEGER NOT NULL DEFAULT FALSE, `phoneNumber` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `LeadersCache` (`id` TEXT NOT NULL, `leaders` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ResponseActivityCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `response` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `TransactionDTO` (`id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `direction` TEXT NOT NULL, `ispaid` INTEGER NOT NULL, `label` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `ttype` TEXT, PRIMARY KEY(`id`))")
                // Each index comes after its table: index_TransactionDTO_timestamp follows the
                // TransactionDTO statement in the group above. Placed earlier, it would fail with
                // no such table. Every column list here must match the expected TableInfo in
                // onValidateSchema exactly, including NOT NULL and DEFAULT, or opening fails
                // validation.
                execAll(database,
                    "CREATE INDEX IF NOT EXISTS `index_TransactionDTO_timestamp` ON `TransactionDTO` (`timestamp`)",
                    "CREATE TABLE IF NOT EXISTS `AffiliateUserSale` (`id` INTEGER NOT NULL, `campaign` TEXT, `clearedDate` TEXT, `isCompleted` INTEGER, `completedTimestamp` INTEGER, `confirmationCode` TEXT, `creationDate` TEXT, `detail` TEXT, `eventDate` TEXT, `lockingDate` TEXT, `payout` TEXT, `payoutCurrency` TEXT, `referringDate` TEXT, `satsAmount` INTEGER, `completedSatsAmount` INTEGER, `status` INTEGER, `userId` INTEGER, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `AffiliateCampaignItem` (`id` INTEGER NOT NULL, `campaignDescription` TEXT, `campaignDetails` TEXT, `campaignId` TEXT NOT NULL, `campaignName` TEXT, `campaignUrl` TEXT, `cashbackType` TEXT, `cashbackValue` REAL, `contractStatus` TEXT, `fullLogo` TEXT, `offerExclusions` TEXT, `platform` TEXT, `shortDescription` TEXT, `trackingLink` TEXT, `isPopular` INTEGER, `featureText` TEXT, `creationDate` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ResponseUserInfo` (`email` TEXT, `id` INTEGER NOT NULL, `firstname` TEXT, `lastname` TEXT, `username` TEXT, `image` TEXT, `city` TEXT, `bio` TEXT, `instagram` TEXT, `telegram` TEXT, `twitter` TEXT, `website` TEXT, `crdate` INTEGER NOT NULL, `private_user` INTEGER NOT NULL, `timeZoneInMinutes` INTEGER, `imageHash` TEXT, PRIMARY KEY(`id`))")
                // FriendshipRelation's composite key lists userId first and friendUserId second.
                // The validation gives those columns primary-key positions 1 and 2, in that order.
                execAll(database,
                    "CREATE INDEX IF NOT EXISTS `index_ResponseUserInfo_username` ON `ResponseUserInfo` (`username`)",
                    "CREATE TABLE IF NOT EXISTS `ForeignUserReward` (`username` TEXT NOT NULL, `reward` INTEGER NOT NULL, PRIMARY KEY(`username`))",
                    "CREATE TABLE IF NOT EXISTS `FriendshipRelation` (`userId` INTEGER NOT NULL, `friendUserId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `friendUserId`))",
                    "CREATE INDEX IF NOT EXISTS `index_FriendshipRelation_friendUserId` ON `FriendshipRelation` (`friendUserId`)")
                // ActivityHistoryItem, like ResponseActivityCache and EnqueuedRequestRewardNew,
                // uses INTEGER PRIMARY KEY AUTOINCREMENT. SQLite therefore records the largest id
                // used and does not reuse the ids of deleted rows.
                execAll(database,
                    "CREATE TABLE IF NOT EXISTS `Friendship` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `foreignUser` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `acceptedDate` INTEGER, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `FriendshipDetailsRelation` (`foreignUserId` INTEGER NOT NULL, `establishedFriendshipId` INTEGER, `incomingFriendshipId` INTEGER, `outgoingFriendshipId` INTEGER, PRIMARY KEY(`foreignUserId`))",
                    "CREATE TABLE IF NOT EXISTS `ActivityHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `weekOfYear` INTEGER NOT NULL, `dayOfWeek` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `FirebaseTokenNew` (`id` INTEGER NOT NULL, `token` TEXT, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // News declares every column NOT NULL with no default, so an insert that leaves
                // one out fails. In Message, only messageText and gif are nullable.
                execAll(database,
                    "CREATE TABLE IF NOT EXISTS `LastSatRewardsCallNew` (`id` INTEGER NOT NULL, `lastCallTime` INTEGER, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `EnqueuedRequestRewardNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeOfCallMs` INTEGER NOT NULL, `stepsCount` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `image` TEXT NOT NULL, `published` INTEGER NOT NULL, `section` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `messageText` TEXT, `gif` TEXT, `sats` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // All three Message indices are plain CREATE INDEX on a single column. This
                // matches the unique=false flag given to each TableInfo.Index in the validation;
                // turning one into CREATE UNIQUE INDEX would make validation fail.
                execAll(database, "CREATE INDEX IF NOT EXISTS `index_Message_senderId` ON `Message` (`senderId`)",
                    "CREATE INDEX IF NOT EXISTS `index_Message_receiverId` ON `Message` (`receiverId`)",
                    "CREATE INDEX IF NOT EXISTS `index_Message_isRead` ON `Message` (`isRead`)",
                    "CREATE TABLE IF NOT EXISTS `BitcoinHistoricCacheData` (`apiRequestHash` INTEGER NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`apiRequestHash`))")
                // ValtatroRewardClaimDb's mData is NOT NULL with DEFAULT '[]', so a row
                // inserted without it holds the two-character text '[]' rather than NULL.
                // ValtatroSessionDb uses AUTOINCREMENT.
                execAll(database,
                    "CREATE TABLE IF NOT EXISTS `AchievementResponse` (`id` INTEGER NOT NULL, `expirationTimestamp` INTEGER NOT NULL, `scope` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `AnnouncementDb` (`id` INTEGER NOT NULL, `icon` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `url` TEXT NOT NULL, `isDismissed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ValtatroSessionDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationPoints` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `ValtatroRewardClaimDb` (`rewardId` INTEGER NOT NULL, `locations` TEXT NOT NULL, `stepData` TEXT NOT NULL, `accelerometerData` TEXT NOT NULL, `mData` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`rewardId`))")
                // sponsorUrl and winningText carry DEFAULT NULL, so an insert that leaves them out
                // stores NULL. The validation records that clause as a default, so removing it
                // here alone would change what the file is checked against.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ValtatroRewardDetailDb` (`locationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `satsAmount` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `logoHash` TEXT, `sponsorUrl` TEXT DEFAULT NULL, `winningText` TEXT DEFAULT NULL, PRIMARY KEY(`locationId`))")
                // room_master_table is not in TABLES, in the drop list or in the invalidation
                // tracker, so clearing or dropping the app tables leaves it in place.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id combined with INSERT OR REPLACE keeps a single row. Running this
                // again replaces the stored hash rather than adding a second row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6afc621fd86b011970ae0444c3676db8')")
            }

            // Drops all tables
            override fun dropAllTables(database: SupportSQLiteDatabase) {
                // Drops the same 23 tables that createAllTables makes, in the same order. SQLite
                // removes a table's indices when the table is dropped, so no separate DROP INDEX
                // is needed. room_master_table is left alone.
                execAll(database, "DROP TABLE IF EXISTS `User`", "DROP TABLE IF EXISTS `LeadersCache`",
                    "DROP TABLE IF EXISTS `ResponseActivityCache`", "DROP TABLE IF EXISTS `TransactionDTO`")
                execAll(database, "DROP TABLE IF EXISTS `AffiliateUserSale`",
                    "DROP TABLE IF EXISTS `AffiliateCampaignItem`", "DROP TABLE IF EXISTS `ResponseUserInfo`",
                    "DROP TABLE IF EXISTS `ForeignUserReward`")
                execAll(database, "DROP TABLE IF EXISTS `FriendshipRelation`", "DROP TABLE IF EXISTS `Friendship`",
                    "DROP TABLE IF EXISTS `FriendshipDetailsRelation`",
                    "DROP TABLE IF EXISTS `ActivityHistoryItem`")
                execAll(database, "DROP TABLE IF EXISTS `FirebaseTokenNew`",
                    "DROP TABLE IF EXISTS `LastSatRewardsCallNew`",
                    "DROP TABLE IF EXISTS `EnqueuedRequestRewardNew`", "DROP TABLE IF EXISTS `News`")
                execAll(database, "DROP TABLE IF EXISTS `Message`", "DROP TABLE IF EXISTS `BitcoinHistoricCacheData`",
                    "DROP TABLE IF EXISTS `AchievementResponse`", "DROP TABLE IF EXISTS `AnnouncementDb`")
                database.execSQL("DROP TABLE IF EXISTS `ValtatroSessionDb`")
                database.execSQL("DROP TABLE IF EXISTS `ValtatroRewardClaimDb`")
                database.execSQL("DROP TABLE IF EXISTS `ValtatroRewardDetailDb`")
                val roomDatabase = this@Database_Impl
                val callbacks = roomDatabase.mCallbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (index in 0 until size) {
                        roomDatabase.mCallbacks!![index].javaClass
                    }
                }
            }

            // Called after the database has been created
            override fun onCreate(database: SupportSQLiteDatabase) {
                val roomDatabase = this@Database_Impl
                val callbacks = roomDatabase.mCallbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (index in 0 until size) {
                        roomDatabase.mCallbacks!![index].javaClass
                    }
                }
            }

            // Called when the database has been opened
            override fun onOpen(database: SupportSQLiteDatabase) {
                // Stored first so that the RoomDatabase, and the tracker set up on the next line,
                // both work on this connection.
                this@Database_Impl.mDatabase = database
                // Sets up the invalidation tracker's state on this connection before any
                // callback's onOpen runs.
                this@Database_Impl.internalInitInvalidationTracker(database)
                val callbacks = this@Database_Impl.mCallbacks
                if (callbacks != null) {
                    val size = callbacks.size
                    for (index in 0 until size) {
                        // Each registered callback is told the database is open, in list order,
                        // once the connection is stored and the tracker is ready.
                        this@Database_Impl.mCallbacks!![index].onOpen(database)
                    }
                }
            }

            // Compares the expected schema of every table with the one found in the database
            override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Checks the tables one at a time. Each check builds an expected TableInfo from
                // TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue,
                // createdFrom) and compares it with the table as read from the file. The first
                // mismatch returns at once, so the tables after it are not checked. The capacity
                // 21 is User's column count; the last of those columns, phoneNumber, is passed at
                // the putAndNewSet call.
                val userColumns = HashMap<String, TableInfo.Column>(21)
                userColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                userColumns.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                userColumns.put("firstname", TableInfo.Column("firstname", "TEXT", false, 0, null, 1))
                userColumns.put("lastname", TableInfo.Column("lastname", "TEXT", false, 0, null, 1))
                userColumns.put("username", TableInfo.Column("username", "TEXT", false, 0, null, 1))
                userColumns.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
                userColumns.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
                userColumns.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null, 1))
                userColumns.put("instagram", TableInfo.Column("instagram", "TEXT", false, 0, null, 1))
                userColumns.put("telegram", TableInfo.Column("telegram", "TEXT", false, 0, null, 1))
                userColumns.put("twitter", TableInfo.Column("twitter", "TEXT", false, 0, null, 1))
                userColumns.put("website", TableInfo.Column("website", "TEXT", false, 0, null, 1))
                // creationDate and privateUser are NOT NULL with no default, so notNull is true
                // and defaultValue is null. A primaryKeyPosition of 0 marks a column that is
                // outside the key.
                userColumns.put("creationDate", TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1))
                userColumns.put("privateUser", TableInfo.Column("privateUser", "INTEGER", true, 0, null, 1))
                userColumns.put("timeZoneInMinutes", TableInfo.Column("timeZoneInMinutes", "INTEGER", false, 0, null, 1))
                userColumns.put("isCaptchaActivated", TableInfo.Column("isCaptchaActivated", "INTEGER", false, 0, null, 1))
                userColumns.put("isEmailActivated", TableInfo.Column("isEmailActivated", "INTEGER", false, 0, null, 1))
                // Defaults are compared as the SQL text of the DEFAULT clause. The value here is
                // two quote characters because createAllTables writes DEFAULT '' for this column.
                userColumns.put("favouriteStores", TableInfo.Column("favouriteStores", "TEXT", true, 0, "''", 1))
                // FALSE is the literal text that the DEFAULT clauses of isBeta and
                // isPhoneActivated use.
                userColumns.put("isBeta", TableInfo.Column("isBeta", "INTEGER", true, 0, "FALSE", 1))
                userColumns.put("isPhoneActivated", TableInfo.Column("isPhoneActivated", "INTEGER", true, 0, "FALSE", 1))
                // The last column goes to Maps.putAndNewSet together with the column map. The
                // result is passed as the foreign-key set of the expected TableInfo. Every table
                // below ends the same way.
                val userForeignKeys = Maps.putAndNewSet(userColumns, "phoneNumber",
                    TableInfo.Column("phoneNumber", "TEXT", false, 0, "NULL", 1), 0)
                val userIndices = HashSet<TableInfo.Index>(0)
                val userInfo = TableInfo("User", userColumns, userForeignKeys, userIndices)
                // TableInfo.read builds the same kind of structure from the User table as it
                // exists in the file.
                val userExisting = TableInfo.read(database, "User")
                // Kotlin's != calls TableInfo.equals here. On a difference, the message names the
                // table and its class and shows both structures, joined by describe.
                if (userInfo != userExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("User(com.android.smiles.model.response.User).\n Expected:\n", userInfo, "\n Found:\n", userExisting))
                }
                // LeadersCache is keyed on a TEXT id, so primaryKeyPosition 1 sits on a TEXT
                // column here rather than an INTEGER one.
                val leadersColumns = HashMap<String, TableInfo.Column>(2)
                leadersColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                val leadersForeignKeys = Maps.putAndNewSet(leadersColumns, "leaders",
                    TableInfo.Column("leaders", "TEXT", true, 0, null, 1), 0)
                val leadersIndices = HashSet<TableInfo.Index>(0)
                val leadersInfo = TableInfo("LeadersCache", leadersColumns, leadersForeignKeys, leadersIndices)
                val leadersExisting = TableInfo.read(database, "LeadersCache")
                if (leadersInfo != leadersExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("LeadersCache(com.android.smiles.core.database.entity.LeadersCache).\n Expected:\n",
                            leadersInfo, "\n Found:\n", leadersExisting))
                }
                // ResponseActivityCache's id is its AUTOINCREMENT key. The expected column records
                // INTEGER, NOT NULL and key position 1.
                val activityCacheColumns = HashMap<String, TableInfo.Column>(2)
                activityCacheColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val activityCacheForeignKeys = Maps.putAndNewSet(activityCacheColumns, "response",
                    TableInfo.Column("response", "TEXT", true, 0, null, 1), 0)
                val activityCacheIndices = HashSet<TableInfo.Index>(0)
                val activityCacheInfo = TableInfo("ResponseActivityCache", activityCacheColumns,
                    activityCacheForeignKeys, activityCacheIndices)
                val activityCacheExisting = TableInfo.read(database, "ResponseActivityCache")
                if (activityCacheInfo != activityCacheExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ResponseActivityCache(com.android.smiles.core.database.entity.ResponseActivityCache).\n Expected:\n",
                            activityCacheInfo, "\n Found:\n", activityCacheExisting))
                }
                val transactionColumns = HashMap<String, TableInfo.Column>(7)
                transactionColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                transactionColumns.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, 1))
                transactionColumns.put("direction", TableInfo.Column("direction", "TEXT", true, 0, null, 1))
                transactionColumns.put("ispaid", TableInfo.Column("ispaid", "INTEGER", true, 0, null, 1))
                transactionColumns.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                transactionColumns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                val transactionForeignKeys = Maps.putAndNewSet(transactionColumns, "ttype",
                    TableInfo.Column("ttype", "TEXT", false, 0, null, 1), 0)
                // Capacity 1 for the single index. The Index arguments are the name, unique=false,
                // the column list and its ASC order, which matches the CREATE INDEX on timestamp.
                val transactionIndices = HashSet<TableInfo.Index>(1)
                transactionIndices.add(TableInfo.Index("index_TransactionDTO_timestamp", false,
                    Arrays.asList("timestamp"), Arrays.asList("ASC")))
                val transactionInfo = TableInfo("TransactionDTO", transactionColumns, transactionForeignKeys,
                    transactionIndices)
                val transactionExisting = TableInfo.read(database, "TransactionDTO")
                if (transactionInfo != transactionExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("TransactionDTO(com.android.smiles.model.response.TransactionDTO).\n Expected:\n",
                            transactionInfo, "\n Found:\n", transactionExisting))
                }
                // AffiliateUserSale has 17 columns, and only id is NOT NULL. Its date fields are
                // TEXT, while completedTimestamp is INTEGER.
                val affiliateSaleColumns = HashMap<String, TableInfo.Column>(17)
                affiliateSaleColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                affiliateSaleColumns.put("campaign", TableInfo.Column("campaign", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("clearedDate", TableInfo.Column("clearedDate", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", false, 0, null, 1))
                affiliateSaleColumns.put("completedTimestamp", TableInfo.Column("completedTimestamp", "INTEGER", false, 0, null, 1))
                affiliateSaleColumns.put("confirmationCode", TableInfo.Column("confirmationCode", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("creationDate", TableInfo.Column("creationDate", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("detail", TableInfo.Column("detail", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("eventDate", TableInfo.Column("eventDate", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("lockingDate", TableInfo.Column("lockingDate", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("payout", TableInfo.Column("payout", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("payoutCurrency", TableInfo.Column("payoutCurrency", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("referringDate", TableInfo.Column("referringDate", "TEXT", false, 0, null, 1))
                affiliateSaleColumns.put("satsAmount", TableInfo.Column("satsAmount", "INTEGER", false, 0, null, 1))
                affiliateSaleColumns.put("completedSatsAmount", TableInfo.Column("completedSatsAmount", "INTEGER", false, 0, null, 1))
                affiliateSaleColumns.put("status", TableInfo.Column("status", "INTEGER", false, 0, null, 1))
                val affiliateSaleForeignKeys = Maps.putAndNewSet(affiliateSaleColumns, "userId",
                    TableInfo.Column("userId", "INTEGER", false, 0, null, 1), 0)
                val affiliateSaleIndices = HashSet<TableInfo.Index>(0)
                val affiliateSaleInfo = TableInfo("AffiliateUserSale", affiliateSaleColumns, affiliateSaleForeignKeys,
                    affiliateSaleIndices)
                val affiliateSaleExisting = TableInfo.read(database, "AffiliateUserSale")
                if (affiliateSaleInfo != affiliateSaleExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("AffiliateUserSale(com.android.smiles.model.response.AffiliateUserSale).\n Expected:\n",
                            affiliateSaleInfo, "\n Found:\n", affiliateSaleExisting))
                }
                // In AffiliateCampaignItem, only id, campaignId and creationDate are NOT NULL.
                // cashbackValue is the only REAL column.
                val affiliateCampaignColumns = HashMap<String, TableInfo.Column>(17)
                affiliateCampaignColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                affiliateCampaignColumns.put("campaignDescription", TableInfo.Column("campaignDescription", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("campaignDetails", TableInfo.Column("campaignDetails", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null, 1))
                affiliateCampaignColumns.put("campaignName", TableInfo.Column("campaignName", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("campaignUrl", TableInfo.Column("campaignUrl", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("cashbackType", TableInfo.Column("cashbackType", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("cashbackValue", TableInfo.Column("cashbackValue", "REAL", false, 0, null, 1))
                affiliateCampaignColumns.put("contractStatus", TableInfo.Column("contractStatus", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("fullLogo", TableInfo.Column("fullLogo", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("offerExclusions", TableInfo.Column("offerExclusions", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("platform", TableInfo.Column("platform", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("trackingLink", TableInfo.Column("trackingLink", "TEXT", false, 0, null, 1))
                affiliateCampaignColumns.put("isPopular", TableInfo.Column("isPopular", "INTEGER", false, 0, null, 1))
                affiliateCampaignColumns.put("featureText", TableInfo.Column("featureText", "TEXT", false, 0, null, 1))
                val affiliateCampaignForeignKeys = Maps.putAndNewSet(affiliateCampaignColumns, "creationDate",
                    TableInfo.Column("creationDate", "TEXT", true, 0, null, 1), 0)
                val affiliateCampaignIndices = HashSet<TableInfo.Index>(0)
                val affiliateCampaignInfo = TableInfo("AffiliateCampaignItem", affiliateCampaignColumns,
                    affiliateCampaignForeignKeys, affiliateCampaignIndices)
                val affiliateCampaignExisting = TableInfo.read(database, "AffiliateCampaignItem")
                if (affiliateCampaignInfo != affiliateCampaignExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("AffiliateCampaignItem(com.android.smiles.model.response.AffiliateCampaignItem).\n Expected:\n",
                            affiliateCampaignInfo, "\n Found:\n", affiliateCampaignExisting))
                }
                // ResponseUserInfo repeats many User columns but names two differently, crdate and
                // private_user, and lists email before id. This matches its own CREATE statement.
                // The order of puts does not matter, because a HashMap keeps no order and
                // TableInfo keys columns by name.
                val userInfoColumns = HashMap<String, TableInfo.Column>(16)
                userInfoColumns.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                userInfoColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                userInfoColumns.put("firstname", TableInfo.Column("firstname", "TEXT", false, 0, null, 1))
                userInfoColumns.put("lastname", TableInfo.Column("lastname", "TEXT", false, 0, null, 1))
                userInfoColumns.put("username", TableInfo.Column("username", "TEXT", false, 0, null, 1))
                userInfoColumns.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
                userInfoColumns.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
                userInfoColumns.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null, 1))
                userInfoColumns.put("instagram", TableInfo.Column("instagram", "TEXT", false, 0, null, 1))
                userInfoColumns.put("telegram", TableInfo.Column("telegram", "TEXT", false, 0, null, 1))
                userInfoColumns.put("twitter", TableInfo.Column("twitter", "TEXT", false, 0, null, 1))
                userInfoColumns.put("website", TableInfo.Column("website", "TEXT", false, 0, null, 1))
                userInfoColumns.put("crdate", TableInfo.Column("crdate", "INTEGER", true, 0, null, 1))
                userInfoColumns.put("private_user", TableInfo.Column("private_user", "INTEGER", true, 0, null, 1))
                userInfoColumns.put("timeZoneInMinutes", TableInfo.Column("timeZoneInMinutes", "INTEGER", false, 0, null, 1))
                val userInfoForeignKeys = Maps.putAndNewSet(userInfoColumns, "imageHash",
                    TableInfo.Column("imageHash", "TEXT", false, 0, null, 1), 0)
                // One index, on username, expected to be non-unique and ascending.
                val userInfoIndices = HashSet<TableInfo.Index>(1)
                userInfoIndices.add(TableInfo.Index("index_ResponseUserInfo_username", false,
                    Arrays.asList("username"), Arrays.asList("ASC")))
                val userInfoInfo = TableInfo("ResponseUserInfo", userInfoColumns, userInfoForeignKeys, userInfoIndices)
                val userInfoExisting = TableInfo.read(database, "ResponseUserInfo")
                if (userInfoInfo != userInfoExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ResponseUserInfo(com.android.smiles.model.response.ResponseUserInfo).\n Expected:\n",
                            userInfoInfo, "\n Found:\n", userInfoExisting))
                }
                // ForeignUserReward is keyed on username, so there is at most one reward row per
                // username. A second insert with the same username conflicts with the key.
                val foreignRewardColumns = HashMap<String, TableInfo.Column>(2)
                foreignRewardColumns.put("username", TableInfo.Column("username", "TEXT", true, 1, null, 1))
                val foreignRewardForeignKeys = Maps.putAndNewSet(foreignRewardColumns, "reward",
                    TableInfo.Column("reward", "INTEGER", true, 0, null, 1), 0)
                val foreignRewardIndices = HashSet<TableInfo.Index>(0)
                val foreignRewardInfo = TableInfo("ForeignUserReward", foreignRewardColumns, foreignRewardForeignKeys,
                    foreignRewardIndices)
                val foreignRewardExisting = TableInfo.read(database, "ForeignUserReward")
                if (foreignRewardInfo != foreignRewardExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ForeignUserReward(com.android.smiles.core.database.entity.ForeignUserReward).\n Expected:\n",
                            foreignRewardInfo, "\n Found:\n", foreignRewardExisting))
                }
                // Composite key: userId has position 1, and friendUserId, at the putAndNewSet
                // call, has position 2, mirroring PRIMARY KEY(userId, friendUserId). Swapping the
                // positions would make the expected table differ from the file.
                val friendshipRelationColumns = HashMap<String, TableInfo.Column>(2)
                friendshipRelationColumns.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
                val friendshipRelationForeignKeys = Maps.putAndNewSet(friendshipRelationColumns, "friendUserId",
                    TableInfo.Column("friendUserId", "INTEGER", true, 2, null, 1), 0)
                // friendUserId, the second key column, also gets its own index. A lookup by that
                // column alone cannot use the key's index, which leads with userId.
                val friendshipRelationIndices = HashSet<TableInfo.Index>(1)
                friendshipRelationIndices.add(TableInfo.Index("index_FriendshipRelation_friendUserId", false,
                    Arrays.asList("friendUserId"), Arrays.asList("ASC")))
                val friendshipRelationInfo = TableInfo("FriendshipRelation", friendshipRelationColumns,
                    friendshipRelationForeignKeys, friendshipRelationIndices)
                val friendshipRelationExisting = TableInfo.read(database, "FriendshipRelation")
                if (friendshipRelationInfo != friendshipRelationExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("FriendshipRelation(com.android.smiles.core.database.entity.FriendshipRelation).\n Expected:\n",
                            friendshipRelationInfo, "\n Found:\n", friendshipRelationExisting))
                }
                // In Friendship, acceptedDate is the only nullable column, which the putAndNewSet
                // call marks with notNull false.
                val friendshipColumns = HashMap<String, TableInfo.Column>(6)
                friendshipColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                friendshipColumns.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
                friendshipColumns.put("foreignUser", TableInfo.Column("foreignUser", "INTEGER", true, 0, null, 1))
                friendshipColumns.put("accepted", TableInfo.Column("accepted", "INTEGER", true, 0, null, 1))
                friendshipColumns.put("createDate", TableInfo.Column("createDate", "INTEGER", true, 0, null, 1))
                val friendshipForeignKeys = Maps.putAndNewSet(friendshipColumns, "acceptedDate",
                    TableInfo.Column("acceptedDate", "INTEGER", false, 0, null, 1), 0)
                val friendshipIndices = HashSet<TableInfo.Index>(0)
                val friendshipInfo = TableInfo("Friendship", friendshipColumns, friendshipForeignKeys, friendshipIndices)
                val friendshipExisting = TableInfo.read(database, "Friendship")
                if (friendshipInfo != friendshipExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("Friendship(com.android.smiles.model.response.user.friendship.Friendship).\n Expected:\n",
                            friendshipInfo, "\n Found:\n", friendshipExisting))
                }
                // FriendshipDetailsRelation is keyed by foreignUserId. Its three friendship id
                // columns are all nullable INTEGERs.
                val friendshipDetailsColumns = HashMap<String, TableInfo.Column>(4)
                friendshipDetailsColumns.put("foreignUserId", TableInfo.Column("foreignUserId", "INTEGER", true, 1, null, 1))
                friendshipDetailsColumns.put("establishedFriendshipId",
                    TableInfo.Column("establishedFriendshipId", "INTEGER", false, 0, null, 1))
                friendshipDetailsColumns.put("incomingFriendshipId", TableInfo.Column("incomingFriendshipId", "INTEGER", false, 0, null, 1))
                val friendshipDetailsForeignKeys = Maps.putAndNewSet(friendshipDetailsColumns, "outgoingFriendshipId",
                    TableInfo.Column("outgoingFriendshipId", "INTEGER", false, 0, null, 1), 0)
                val friendshipDetailsIndices = HashSet<TableInfo.Index>(0)
                val friendshipDetailsInfo = TableInfo("FriendshipDetailsRelation", friendshipDetailsColumns,
                    friendshipDetailsForeignKeys, friendshipDetailsIndices)
                val friendshipDetailsExisting = TableInfo.read(database, "FriendshipDetailsRelation")
                if (friendshipDetailsInfo != friendshipDetailsExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("FriendshipDetailsRelation(com.android.smiles.core.database.entity.FriendshipDetailsRelation).\n Expected:\n",
                            friendshipDetailsInfo, "\n Found:\n", friendshipDetailsExisting))
                }
                // ActivityHistoryItem has eight columns, all NOT NULL INTEGER, including the
                // AUTOINCREMENT id.
                val activityHistoryColumns = HashMap<String, TableInfo.Column>(8)
                activityHistoryColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                activityHistoryColumns.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                activityHistoryColumns.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null, 1))
                activityHistoryColumns.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, 1))
                activityHistoryColumns.put("month", TableInfo.Column("month", "INTEGER", true, 0, null, 1))
                activityHistoryColumns.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, 1))
                activityHistoryColumns.put("weekOfYear", TableInfo.Column("weekOfYear", "INTEGER", true, 0, null, 1))
                val activityHistoryForeignKeys = Maps.putAndNewSet(activityHistoryColumns, "dayOfWeek",
                    TableInfo.Column("dayOfWeek", "INTEGER", true, 0, null, 1), 0)
                val activityHistoryIndices = HashSet<TableInfo.Index>(0)
                val activityHistoryInfo = TableInfo("ActivityHistoryItem", activityHistoryColumns,
                    activityHistoryForeignKeys, activityHistoryIndices)
                val activityHistoryExisting = TableInfo.read(database, "ActivityHistoryItem")
                if (activityHistoryInfo != activityHistoryExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ActivityHistoryItem(com.android.smiles.model.response.ActivityHistoryItem).\n Expected:\n",
                            activityHistoryInfo, "\n Found:\n", activityHistoryExisting))
                }
                // In FirebaseTokenNew, token may be null but isRegistered may not.
                val firebaseTokenColumns = HashMap<String, TableInfo.Column>(3)
                firebaseTokenColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                firebaseTokenColumns.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
                val firebaseTokenForeignKeys = Maps.putAndNewSet(firebaseTokenColumns, "isRegistered",
                    TableInfo.Column("isRegistered", "INTEGER", true, 0, null, 1), 0)
                val firebaseTokenIndices = HashSet<TableInfo.Index>(0)
                val firebaseTokenInfo = TableInfo("FirebaseTokenNew", firebaseTokenColumns, firebaseTokenForeignKeys,
                    firebaseTokenIndices)
                val firebaseTokenExisting = TableInfo.read(database, "FirebaseTokenNew")
                if (firebaseTokenInfo != firebaseTokenExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("FirebaseTokenNew(com.android.smiles.model.device.FirebaseTokenNew).\n Expected:\n",
                            firebaseTokenInfo, "\n Found:\n", firebaseTokenExisting))
                }
                // lastCallTime is nullable, so a LastSatRewardsCallNew row can exist with no time
                // set.
                val lastRewardsCallColumns = HashMap<String, TableInfo.Column>(2)
                lastRewardsCallColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val lastRewardsCallForeignKeys = Maps.putAndNewSet(lastRewardsCallColumns, "lastCallTime",
                    TableInfo.Column("lastCallTime", "INTEGER", false, 0, null, 1), 0)
                val lastRewardsCallIndices = HashSet<TableInfo.Index>(0)
                val lastRewardsCallInfo = TableInfo("LastSatRewardsCallNew", lastRewardsCallColumns,
                    lastRewardsCallForeignKeys, lastRewardsCallIndices)
                val lastRewardsCallExisting = TableInfo.read(database, "LastSatRewardsCallNew")
                if (lastRewardsCallInfo != lastRewardsCallExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("LastSatRewardsCallNew(com.android.smiles.model.device.LastSatRewardsCallNew).\n Expected:\n",
                            lastRewardsCallInfo, "\n Found:\n", lastRewardsCallExisting))
                }
                // EnqueuedRequestRewardNew has three NOT NULL INTEGER columns, with id as the
                // AUTOINCREMENT key.
                val enqueuedRewardColumns = HashMap<String, TableInfo.Column>(3)
                enqueuedRewardColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                enqueuedRewardColumns.put("timeOfCallMs", TableInfo.Column("timeOfCallMs", "INTEGER", true, 0, null, 1))
                val enqueuedRewardForeignKeys = Maps.putAndNewSet(enqueuedRewardColumns, "stepsCount",
                    TableInfo.Column("stepsCount", "INTEGER", true, 0, null, 1), 0)
                val enqueuedRewardIndices = HashSet<TableInfo.Index>(0)
                val enqueuedRewardInfo = TableInfo("EnqueuedRequestRewardNew", enqueuedRewardColumns,
                    enqueuedRewardForeignKeys, enqueuedRewardIndices)
                val enqueuedRewardExisting = TableInfo.read(database, "EnqueuedRequestRewardNew")
                if (enqueuedRewardInfo != enqueuedRewardExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("EnqueuedRequestRewardNew(com.android.smiles.model.device.EnqueuedRequestRewardNew).\n Expected:\n",
                            enqueuedRewardInfo, "\n Found:\n", enqueuedRewardExisting))
                }
                // All eight News columns are NOT NULL; date is stored as TEXT and published as
                // INTEGER.
                val newsColumns = HashMap<String, TableInfo.Column>(8)
                newsColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                newsColumns.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                newsColumns.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
                newsColumns.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
                newsColumns.put("section", TableInfo.Column("section", "TEXT", true, 0, null, 1))
                newsColumns.put("subTitle", TableInfo.Column("subTitle", "TEXT", true, 0, null, 1))
                newsColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                val newsForeignKeys = Maps.putAndNewSet(newsColumns, "url",
                    TableInfo.Column("url", "TEXT", true, 0, null, 1), 0)
                val newsIndices = HashSet<TableInfo.Index>(0)
                val newsInfo = TableInfo("News", newsColumns, newsForeignKeys, newsIndices)
                val newsExisting = TableInfo.read(database, "News")
                if (newsInfo != newsExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("News(com.android.smiles.model.response.News).\n Expected:\n", newsInfo, "\n Found:\n",
                            newsExisting))
                }
                val messageColumns = HashMap<String, TableInfo.Column>(8)
                messageColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                messageColumns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                messageColumns.put("senderId", TableInfo.Column("senderId", "INTEGER", true, 0, null, 1))
                messageColumns.put("receiverId", TableInfo.Column("receiverId", "INTEGER", true, 0, null, 1))
                messageColumns.put("messageText", TableInfo.Column("messageText", "TEXT", false, 0, null, 1))
                messageColumns.put("gif", TableInfo.Column("gif", "TEXT", false, 0, null, 1))
                messageColumns.put("sats", TableInfo.Column("sats", "INTEGER", true, 0, null, 1))
                val messageForeignKeys = Maps.putAndNewSet(messageColumns, "isRead",
                    TableInfo.Column("isRead", "INTEGER", true, 0, null, 1), 0)
                // Capacity 3 for the three Message indices, each non-unique, on a single column
                // and ascending.
                val messageIndices = HashSet<TableInfo.Index>(3)
                messageIndices.add(TableInfo.Index("index_Message_senderId", false, Arrays.asList("senderId"),
                    Arrays.asList("ASC")))
                messageIndices.add(TableInfo.Index("index_Message_receiverId", false, Arrays.asList("receiverId"),
                    Arrays.asList("ASC")))
                messageIndices.add(TableInfo.Index("index_Message_isRead", false, Arrays.asList("isRead"),
                    Arrays.asList("ASC")))
                val messageInfo = TableInfo("Message", messageColumns, messageForeignKeys, messageIndices)
                val messageExisting = TableInfo.read(database, "Message")
                if (messageInfo != messageExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("Message(com.android.smiles.model.response.Message).\n Expected:\n", messageInfo,
                            "\n Found:\n", messageExisting))
                }
                // BitcoinHistoricCacheData is keyed by an INTEGER apiRequestHash, so a second row
                // with the same hash conflicts with the first.
                val bitcoinHistoricColumns = HashMap<String, TableInfo.Column>(2)
                bitcoinHistoricColumns.put("apiRequestHash", TableInfo.Column("apiRequestHash", "INTEGER", true, 1, null, 1))
                val bitcoinHistoricForeignKeys = Maps.putAndNewSet(bitcoinHistoricColumns, "response",
                    TableInfo.Column("response", "TEXT", true, 0, null, 1), 0)
                val bitcoinHistoricIndices = HashSet<TableInfo.Index>(0)
                val bitcoinHistoricInfo = TableInfo("BitcoinHistoricCacheData", bitcoinHistoricColumns,
                    bitcoinHistoricForeignKeys, bitcoinHistoricIndices)
                val bitcoinHistoricExisting = TableInfo.read(database, "BitcoinHistoricCacheData")
                if (bitcoinHistoricInfo != bitcoinHistoricExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("BitcoinHistoricCacheData(com.android.smiles.core.database.entity.BitcoinHistoricCacheData).\n Expected:\n",
                            bitcoinHistoricInfo, "\n Found:\n", bitcoinHistoricExisting))
                }
                // All six AchievementResponse columns are NOT NULL, with id as the key.
                val achievementColumns = HashMap<String, TableInfo.Column>(6)
                achievementColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                achievementColumns.put("expirationTimestamp", TableInfo.Column("expirationTimestamp", "INTEGER", true, 0, null, 1))
                achievementColumns.put("scope", TableInfo.Column("scope", "TEXT", true, 0, null, 1))
                achievementColumns.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                achievementColumns.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
                val achievementForeignKeys = Maps.putAndNewSet(achievementColumns, "startTimestamp",
                    TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, 1), 0)
                val achievementIndices = HashSet<TableInfo.Index>(0)
                val achievementInfo = TableInfo("AchievementResponse", achievementColumns, achievementForeignKeys,
                    achievementIndices)
                val achievementExisting = TableInfo.read(database, "AchievementResponse")
                if (achievementInfo != achievementExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("AchievementResponse(com.android.smiles.model.response.AchievementResponse).\n Expected:\n",
                            achievementInfo, "\n Found:\n", achievementExisting))
                }
                // In AnnouncementDb, icon is the only nullable column.
                val announcementColumns = HashMap<String, TableInfo.Column>(6)
                announcementColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                announcementColumns.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
                announcementColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                announcementColumns.put("body", TableInfo.Column("body", "TEXT", true, 0, null, 1))
                announcementColumns.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                val announcementForeignKeys = Maps.putAndNewSet(announcementColumns, "isDismissed",
                    TableInfo.Column("isDismissed", "INTEGER", true, 0, null, 1), 0)
                val announcementIndices = HashSet<TableInfo.Index>(0)
                val announcementInfo = TableInfo("AnnouncementDb", announcementColumns, announcementForeignKeys,
                    announcementIndices)
                val announcementExisting = TableInfo.read(database, "AnnouncementDb")
                if (announcementInfo != announcementExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("AnnouncementDb(com.android.smiles.core.database.entity.AnnouncementDb).\n Expected:\n",
                            announcementInfo, "\n Found:\n", announcementExisting))
                }
                // ValtatroSessionDb has two columns: the key id and a NOT NULL TEXT column,
                // locationPoints.
                val valtatroSessionColumns = HashMap<String, TableInfo.Column>(2)
                valtatroSessionColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                val valtatroSessionForeignKeys = Maps.putAndNewSet(valtatroSessionColumns, "locationPoints",
                    TableInfo.Column("locationPoints", "TEXT", true, 0, null, 1), 0)
                val valtatroSessionIndices = HashSet<TableInfo.Index>(0)
                val valtatroSessionInfo = TableInfo("ValtatroSessionDb", valtatroSessionColumns,
                    valtatroSessionForeignKeys, valtatroSessionIndices)
                val valtatroSessionExisting = TableInfo.read(database, "ValtatroSessionDb")
                if (valtatroSessionInfo != valtatroSessionExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ValtatroSessionDb(com.android.smiles.core.database.entity.ValtatroSessionDb).\n Expected:\n",
                            valtatroSessionInfo, "\n Found:\n", valtatroSessionExisting))
                }
                val rewardClaimColumns = HashMap<String, TableInfo.Column>(5)
                rewardClaimColumns.put("rewardId", TableInfo.Column("rewardId", "INTEGER", true, 1, null, 1))
                rewardClaimColumns.put("locations", TableInfo.Column("locations", "TEXT", true, 0, null, 1))
                rewardClaimColumns.put("stepData", TableInfo.Column("stepData", "TEXT", true, 0, null, 1))
                rewardClaimColumns.put("accelerometerData", TableInfo.Column("accelerometerData", "TEXT", true, 0, null, 1))
                // The default is spelled as the quoted SQL text, quotes included, to match the
                // DEFAULT clause in createAllTables.
                val rewardClaimForeignKeys = Maps.putAndNewSet(rewardClaimColumns, "mData",
                    TableInfo.Column("mData", "TEXT", true, 0, "'[]'", 1), 0)
                val rewardClaimIndices = HashSet<TableInfo.Index>(0)
                val rewardClaimInfo = TableInfo("ValtatroRewardClaimDb", rewardClaimColumns, rewardClaimForeignKeys,
                    rewardClaimIndices)
                val rewardClaimExisting = TableInfo.read(database, "ValtatroRewardClaimDb")
                if (rewardClaimInfo != rewardClaimExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ValtatroRewardClaimDb(com.android.smiles.core.database.entity.ValtatroRewardClaimDb).\n Expected:\n",
                            rewardClaimInfo, "\n Found:\n", rewardClaimExisting))
                }
                // In ValtatroRewardDetailDb, latitude and longitude are NOT NULL REAL. logoHash
                // has no DEFAULT clause, so its default is null. sponsorUrl and winningText expect
                // the text NULL because their clause names it.
                val rewardDetailColumns = HashMap<String, TableInfo.Column>(8)
                rewardDetailColumns.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 1, null, 1))
                rewardDetailColumns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                rewardDetailColumns.put("satsAmount", TableInfo.Column("satsAmount", "INTEGER", true, 0, null, 1))
                rewardDetailColumns.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                rewardDetailColumns.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                rewardDetailColumns.put("logoHash", TableInfo.Column("logoHash", "TEXT", false, 0, null, 1))
                rewardDetailColumns.put("sponsorUrl", TableInfo.Column("sponsorUrl", "TEXT", false, 0, "NULL", 1))
                val rewardDetailForeignKeys = Maps.putAndNewSet(rewardDetailColumns, "winningText",
                    TableInfo.Column("winningText", "TEXT", false, 0, "NULL", 1), 0)
                val rewardDetailIndices = HashSet<TableInfo.Index>(0)
                val rewardDetailInfo = TableInfo("ValtatroRewardDetailDb", rewardDetailColumns,
                    rewardDetailForeignKeys, rewardDetailIndices)
                val rewardDetailExisting = TableInfo.read(database, "ValtatroRewardDetailDb")
                if (rewardDetailInfo != rewardDetailExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        describe("ValtatroRewardDetailDb(com.android.smiles.core.database.entity.ValtatroRewardDetailDb).\n Expected:\n",
                            rewardDetailInfo, "\n Found:\n", rewardDetailExisting))
                }
                // Reached only when all 23 tables matched, so the result is valid and carries no
                // message.
                return RoomOpenHelper.ValidationResult(true, null)
            }

            // Nothing to do after a migration
            override fun onPostMigrate(database: SupportSQLiteDatabase) {}

            // Prepares the database before a migration
            override fun onPreMigrate(database: SupportSQLiteDatabase) {
                // Drops Room's FTS content-sync triggers before the migration statements run. No
                // FTS table is declared here, as the empty shadow-table map in
                // createInvalidationTracker also shows.
                dropFtsSyncTriggers(database)
            }
        }, "6afc621fd86b011970ae0444c3676db8", "60b1ec1347bf7d099bc6d71cb43e8e32")
        val context: Context = config.context
        // config.name is passed on unchanged, null included, so the factory decides what a missing
        // name means.
        val name: String? = config.name
        // The two false arguments leave useNoBackupDirectory and allowDataLossOnRecovery off.
        // openHelper is the callback that receives the create, upgrade and open events.
        val configuration = SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false)
        // The factory set in the builder's config creates the real helper, and Room reaches the
        // file only through it.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs. Six DAOs list
     * SensorJsonConverter and the other eight list none, giving fourteen entries for the fourteen
     * DAO fields.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map.put(UserDao::class.java, Arrays.asList<Class<*>>(SensorJsonConverter::class.java))
        map.put(LeadersDao::class.java, Arrays.asList<Class<*>>(SensorJsonConverter::class.java))
        map.put(ActivityDao::class.java, Collections.emptyList())
        map.put(TransactionDao::class.java, Arrays.asList<Class<*>>(SensorJsonConverter::class.java))
        map.put(AffiliateUserSaleDao::class.java, Collections.emptyList())
        map.put(AnnouncementDao::class.java, Arrays.asList<Class<*>>(SensorJsonConverter::class.java))
        map.put(FriendshipDao::class.java, Collections.emptyList())
        map.put(AffiliateCampaignItemDao::class.java, Collections.emptyList())
        map.put(DeviceRequestDao::class.java, Collections.emptyList())
        map.put(NewsDao::class.java, Collections.emptyList())
        map.put(MessageDao::class.java, Arrays.asList<Class<*>>(SensorJsonConverter::class.java))
        map.put(BitcoinHistoricCacheDao::class.java, Collections.emptyList())
        map.put(AchievementDao::class.java, Collections.emptyList())
        map.put(ValtatroRewardClaimDao::class.java, Arrays.asList<Class<*>>(SensorJsonConverter::class.java))
        return map
    }

    /**
     * Double-checked locking. Once the DAO exists, this unlocked read returns it, so later callers
     * skip synchronization entirely.
     */
    override fun getFriendshipDao(): FriendshipDao {
        if (friendshipDaoImpl != null) {
            return friendshipDaoImpl!!
        }
        // Every DAO getter locks on this database. If two threads race here, both see null at
        // first, but only the first to enter builds FriendshipDao_Impl. The second finds the field
        // set on its re-check and returns the same instance.
        synchronized(this) {
            if (friendshipDaoImpl == null) {
                friendshipDaoImpl = FriendshipDao_Impl(this)
            }
            // The field is read again inside the lock, where it was either just set or already
            // found set.
            return friendshipDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(). userDaoImpl is set once and shared from then on.
     */
    override fun getUserDao(): UserDao {
        if (userDaoImpl != null) {
            return userDaoImpl!!
        }
        synchronized(this) {
            if (userDaoImpl == null) {
                // Built with this database as its only argument, like every DAO in this class.
                userDaoImpl = UserDao_Impl(this)
            }
            return userDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding newsDaoImpl.
     */
    override fun getNewsDao(): NewsDao {
        if (newsDaoImpl != null) {
            return newsDaoImpl!!
        }
        synchronized(this) {
            if (newsDaoImpl == null) {
                newsDaoImpl = NewsDaoImpl(this)
            }
            return newsDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding deviceDaoImpl.
     */
    override fun getDeviceRequestDao(): DeviceRequestDao {
        if (deviceDaoImpl != null) {
            return deviceDaoImpl!!
        }
        synchronized(this) {
            if (deviceDaoImpl == null) {
                deviceDaoImpl = DeviceRequestDaoImpl(this)
            }
            return deviceDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding activityCacheDaoImpl.
     */
    override fun getActivityDao(): ActivityDao {
        if (activityCacheDaoImpl != null) {
            return activityCacheDaoImpl!!
        }
        synchronized(this) {
            if (activityCacheDaoImpl == null) {
                // The concrete class is ResponseActivityCacheDaoImpl, although the getter returns
                // ActivityDao.
                activityCacheDaoImpl = ResponseActivityCacheDaoImpl(this)
            }
            return activityCacheDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding leadersDaoImpl.
     */
    override fun leadersCacheDao(): LeadersDao {
        if (leadersDaoImpl != null) {
            return leadersDaoImpl!!
        }
        synchronized(this) {
            if (leadersDaoImpl == null) {
                // This is the getter that returns LeadersDao. getLeadersCacheDao, despite the
                // similar name, builds the announcement DAO.
                leadersDaoImpl = LeadersDao_Impl(this)
            }
            return leadersDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding announcementDaoImpl.
     */
    override fun getLeadersCacheDao(): AnnouncementDao {
        if (announcementDaoImpl != null) {
            return announcementDaoImpl!!
        }
        synchronized(this) {
            if (announcementDaoImpl == null) {
                // Builds AnnouncementDaoImpl even though the getter's name mentions the leaders
                // cache.
                announcementDaoImpl = AnnouncementDaoImpl(this)
            }
            return announcementDaoImpl!!
        }
    }

    /**
     * Room's tracker watches only the tables named here, so a table that createAllTables makes but
     * this list leaves out would never notify observers. The two empty maps mean there are no FTS
     * shadow tables and no views. The 23 names match TABLES and the create statements.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTables = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTables, viewTables, "User", "LeadersCache", "ResponseActivityCache",
            "TransactionDTO", "AffiliateUserSale", "AffiliateCampaignItem", "ResponseUserInfo", "ForeignUserReward",
            "FriendshipRelation", "Friendship", "FriendshipDetailsRelation", "ActivityHistoryItem",
            "FirebaseTokenNew", "LastSatRewardsCallNew", "EnqueuedRequestRewardNew", "News", "Message",
            "BitcoinHistoricCacheData", "AchievementResponse", "AnnouncementDb", "ValtatroSessionDb",
            "ValtatroRewardClaimDb", "ValtatroRewardDetailDb")
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // The ten auto-migrations (MigrationSwitch 1-4, MigrationSteps 0-2, MigrationPatches 0-2 in
        // the shrunk build) are not in the tree: their versions and SQL are unknown, so none is
        // offered and an older file is rebuilt by the builder's destructive fallback.
        return emptyList()
    }

    /**
     * An empty set, so Room expects no AutoMigrationSpec instances from the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Same locking as getFriendshipDao(), guarding bitcoinHistoricDaoImpl.
     */
    override fun getBitcoinHistoricCacheDao(): BitcoinHistoricCacheDao {
        if (bitcoinHistoricDaoImpl != null) {
            return bitcoinHistoricDaoImpl!!
        }
        synchronized(this) {
            if (bitcoinHistoricDaoImpl == null) {
                bitcoinHistoricDaoImpl = BitcoinHistoricCacheDao_Impl(this)
            }
            return bitcoinHistoricDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding transactionDaoImpl.
     */
    override fun getTransactionDao(): TransactionDao {
        if (transactionDaoImpl != null) {
            return transactionDaoImpl!!
        }
        synchronized(this) {
            if (transactionDaoImpl == null) {
                transactionDaoImpl = TransactionDaoImpl(this)
            }
            return transactionDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding achievementDaoImpl.
     */
    override fun getAchievementDao(): AchievementDao {
        if (achievementDaoImpl != null) {
            return achievementDaoImpl!!
        }
        synchronized(this) {
            if (achievementDaoImpl == null) {
                achievementDaoImpl = AchievementDao_Impl(this)
            }
            return achievementDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding messageDaoImpl.
     */
    override fun getMessageDao(): MessageDao {
        if (messageDaoImpl != null) {
            return messageDaoImpl!!
        }
        synchronized(this) {
            if (messageDaoImpl == null) {
                messageDaoImpl = MessageDaoImpl(this)
            }
            return messageDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding valtatroDaoImpl.
     */
    override fun getValtatroRewardClaimDao(): ValtatroRewardClaimDao {
        if (valtatroDaoImpl != null) {
            return valtatroDaoImpl!!
        }
        synchronized(this) {
            if (valtatroDaoImpl == null) {
                valtatroDaoImpl = ValtatroRewardClaimDaoImpl(this)
            }
            return valtatroDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding affiliateDaoImpl.
     */
    override fun getAffiliateUserSaleDao(): AffiliateUserSaleDao {
        if (affiliateDaoImpl != null) {
            return affiliateDaoImpl!!
        }
        synchronized(this) {
            if (affiliateDaoImpl == null) {
                affiliateDaoImpl = AffiliateSaleDaoImpl(this)
            }
            return affiliateDaoImpl!!
        }
    }

    /**
     * Same locking as getFriendshipDao(), guarding affiliateCampaignDaoImpl.
     */
    override fun getAffiliateCampaignItemDao(): AffiliateCampaignItemDao {
        if (affiliateCampaignDaoImpl != null) {
            return affiliateCampaignDaoImpl!!
        }
        synchronized(this) {
            if (affiliateCampaignDaoImpl == null) {
                affiliateCampaignDaoImpl = AffiliateCampaignDaoImpl(this)
            }
            return affiliateCampaignDaoImpl!!
        }
    }

    /** The announcement DAO serves this getter as well as getLeadersCacheDao(). */
    override fun getAnnouncementDao(): AnnouncementDao = getLeadersCacheDao()

    /**
     * Deletes every row of the 23 app tables but keeps the tables, their indices and
     * room_master_table.
     */
    override fun clearAllTables() {
        // Room throws here when called on the main thread unless the builder allowed main-thread
        // queries, since the deletes and VACUUM below can take a long time.
        super.assertNotMainThread()
        // Getting the writable database opens the file first if it is not open yet, which runs
        // create, migration or validation as needed.
        val db = super.openHelper.writableDatabase
        try {
            // All the deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped, and endTransaction in finally rolls back every
            // table. The exception then propagates after the cleanup steps.
            super.beginTransaction()
            // Table order does not matter, because no CREATE statement declares REFERENCES
            // constraints. DELETE leaves sqlite_sequence alone, so AUTOINCREMENT tables such as
            // ActivityHistoryItem keep numbering after the largest id they ever used.
            for (table in TABLES) db.execSQL("DELETE FROM `$table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite does not allow VACUUM inside a transaction, so the rebuild is skipped when a
            // caller still has an outer transaction open. Otherwise VACUUM rebuilds the file and
            // reclaims the pages freed by the deletes.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Holds the names that clearAllTables empties. It lists the same 23 tables, in the same order,
     * as the drop statements and the invalidation tracker, so a new table has to be added to each
     * of these lists as well as to createAllTables.
     */
    private companion object {
        val TABLES = arrayOf("User", "LeadersCache", "ResponseActivityCache", "TransactionDTO", "AffiliateUserSale",
            "AffiliateCampaignItem", "ResponseUserInfo", "ForeignUserReward", "FriendshipRelation", "Friendship",
            "FriendshipDetailsRelation", "ActivityHistoryItem", "FirebaseTokenNew", "LastSatRewardsCallNew",
            "EnqueuedRequestRewardNew", "News", "Message", "BitcoinHistoricCacheData", "AchievementResponse",
            "AnnouncementDb", "ValtatroSessionDb", "ValtatroRewardClaimDb", "ValtatroRewardDetailDb")
    }
}

/** Runs each statement in turn on the database. */
private fun execAll(database: SupportSQLiteDatabase, vararg sql: String) {
    // Each statement runs before the next one starts, and a statement that throws leaves the rest
    // unrun.
    for (statement in sql) database.execSQL(statement)
}

/** Joins the parts of a schema-mismatch message. */
private fun describe(vararg parts: Any?): String = parts.joinToString("")
