package com.android.smiles.core.database

import android.content.Context
import androidx.activity.m_2
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import collection.Maps
import common.MigrationSwitch
import dao.AchievementDao
import dao.AchievementDao_Impl
import dao.ActivityCacheDao
import dao.ActivityCacheDao_Impl
import dao.ActivityHistoryDao
import dao.ActivityHistoryDao_Impl
import dao.AffiliateDao
import dao.AffiliateDao_Impl
import dao.BitcoinHistoricDao
import dao.BitcoinHistoricDao_Impl
import dao.BitcoinverseDao
import dao.BitcoinverseDao_Impl
import dao.DeviceDao
import dao.DeviceDao_Impl
import app.dao.FriendshipDao
import app.dao.FriendshipDao_Impl
import dao.LeadersDao
import dao.LeadersDao_Impl
import app.dao.MessageDao
import dao.MessageDao_Impl
import app.dao.NewsDao
import dao.NewsDao_Impl
import app.dao.TransactionDao
import dao.TransactionDao_Impl
import app.dao.UserDao
import dao.UserDao_Impl
import dao.UserInfoDao
import dao.UserInfoDao_Impl
import dbutil.DbHelpers
import m1.DatabaseConfiguration
import m1.InvalidationTracker
import m1.RoomOpenHelper
import n1.Migration
import o1.TableInfo
import q1.SupportSQLiteOpenHelper
import storage.Converters
import storage.MigrationPatches
import storage.MigrationSteps
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Database implementation holding the full schema. a() creates 23 tables, b() drops them, g()
 * checks them against the file, and one lazily built instance of each of the 14 DAOs is kept.
 */
class Database_Impl : Database() {
    @JvmField
    @Volatile
    var userDaoImpl: UserDao_Impl? = null

    @JvmField
    @Volatile
    var leadersDaoImpl: LeadersDao_Impl? = null

    @JvmField
    @Volatile
    var activityCacheDaoImpl: ActivityCacheDao_Impl? = null

    @JvmField
    @Volatile
    var transactionDaoImpl: TransactionDao_Impl? = null

    @JvmField
    @Volatile
    var affiliateDaoImpl: AffiliateDao_Impl? = null

    @JvmField
    @Volatile
    var userInfoDaoImpl: UserInfoDao_Impl? = null

    @JvmField
    @Volatile
    var friendshipDaoImpl: FriendshipDao_Impl? = null

    @JvmField
    @Volatile
    var activityHistoryDaoImpl: ActivityHistoryDao_Impl? = null

    @JvmField
    @Volatile
    var deviceDaoImpl: DeviceDao_Impl? = null

    @JvmField
    @Volatile
    var newsDaoImpl: NewsDao_Impl? = null

    @JvmField
    @Volatile
    var messageDaoImpl: MessageDao_Impl? = null

    @JvmField
    @Volatile
    var bitcoinHistoricDaoImpl: BitcoinHistoricDao_Impl? = null

    @JvmField
    @Volatile
    var achievementDaoImpl: AchievementDao_Impl? = null

    @JvmField
    @Volatile
    var valtatroDaoImpl: BitcoinverseDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first hash string passed after this delegate is the same literal that a() writes
        // into room_master_table. A schema change has to update both together, along with the
        // CREATE statements in a(), the expected tables in g(), the DROP list in b() and the table
        // names given to the invalidation tracker.
        val openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(33) {
            // Creates all tables and records the schema identity hash
            override fun a(database: FrameworkSQLiteDatabase) {
                // User's id is an INTEGER primary key without AUTOINCREMENT, so a second insert
                // with the same id collides with the existing row. favouriteStores, isBeta and
                // isPhoneActivated are NOT NULL with non-null defaults, which SQLite requires
                // before ALTER TABLE can add such a column to a table that already has rows.
                // SQLite stores FALSE as 0. ResponseActivityCache uses AUTOINCREMENT, so SQLite
                // never hands out the id of a deleted row again, even after the table is emptied.
                m_2.x(database,
                    "CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `email` TEXT, `firstname` TEXT, `lastname` TEXT, `username` TEXT, `image` TEXT, `city` TEXT, `bio` TEXT, `instagram` TEXT, `telegram` TEXT, `twitter` TEXT, `website` TEXT, `creationDate` INTEGER NOT NULL, `privateUser` INTEGER NOT NULL, `timeZoneInMinutes` INTEGER, `isCaptchaActivated` INTEGER, `isEmailActivated` INTEGER, `favouriteStores` TEXT NOT NULL DEFAULT '', `isBeta` INTEGER NOT NULL DEFAULT FALSE, `isPhoneActivated` INTEGER NOT NULL DEFAULT FALSE, `phoneNumber` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `LeadersCache` (`id` TEXT NOT NULL, `leaders` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ResponseActivityCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `response` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `TransactionDTO` (`id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `direction` TEXT NOT NULL, `ispaid` INTEGER NOT NULL, `label` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `ttype` TEXT, PRIMARY KEY(`id`))")
                // The TransactionDTO index is listed after the CREATE TABLE of its table in the
                // previous group, because SQLite needs the table before it can build an index on
                // it. The same ordering holds for every CREATE INDEX in a().
                m_2.x(database,
                    "CREATE INDEX IF NOT EXISTS `index_TransactionDTO_timestamp` ON `TransactionDTO` (`timestamp`)",
                    "CREATE TABLE IF NOT EXISTS `AffiliateUserSale` (`id` INTEGER NOT NULL, `campaign` TEXT, `clearedDate` TEXT, `isCompleted` INTEGER, `completedTimestamp` INTEGER, `confirmationCode` TEXT, `creationDate` TEXT, `detail` TEXT, `eventDate` TEXT, `lockingDate` TEXT, `payout` TEXT, `payoutCurrency` TEXT, `referringDate` TEXT, `satsAmount` INTEGER, `completedSatsAmount` INTEGER, `status` INTEGER, `userId` INTEGER, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `AffiliateCampaignItem` (`id` INTEGER NOT NULL, `campaignDescription` TEXT, `campaignDetails` TEXT, `campaignId` TEXT NOT NULL, `campaignName` TEXT, `campaignUrl` TEXT, `cashbackType` TEXT, `cashbackValue` REAL, `contractStatus` TEXT, `fullLogo` TEXT, `offerExclusions` TEXT, `platform` TEXT, `shortDescription` TEXT, `trackingLink` TEXT, `isPopular` INTEGER, `featureText` TEXT, `creationDate` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ResponseUserInfo` (`email` TEXT, `id` INTEGER NOT NULL, `firstname` TEXT, `lastname` TEXT, `username` TEXT, `image` TEXT, `city` TEXT, `bio` TEXT, `instagram` TEXT, `telegram` TEXT, `twitter` TEXT, `website` TEXT, `crdate` INTEGER NOT NULL, `private_user` INTEGER NOT NULL, `timeZoneInMinutes` INTEGER, `imageHash` TEXT, PRIMARY KEY(`id`))")
                // ForeignUserReward is keyed by username, so there is at most one reward row per
                // username. FriendshipRelation's key is the (userId, friendUserId) pair, so the
                // same pair cannot be stored twice, while one user may appear with many friends.
                m_2.x(database,
                    "CREATE INDEX IF NOT EXISTS `index_ResponseUserInfo_username` ON `ResponseUserInfo` (`username`)",
                    "CREATE TABLE IF NOT EXISTS `ForeignUserReward` (`username` TEXT NOT NULL, `reward` INTEGER NOT NULL, PRIMARY KEY(`username`))",
                    "CREATE TABLE IF NOT EXISTS `FriendshipRelation` (`userId` INTEGER NOT NULL, `friendUserId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `friendUserId`))",
                    "CREATE INDEX IF NOT EXISTS `index_FriendshipRelation_friendUserId` ON `FriendshipRelation` (`friendUserId`)")
                // FriendshipDetailsRelation is keyed by foreignUserId alone, so each foreign user
                // has one row. Its three friendship ids are nullable and may all be absent.
                // ActivityHistoryItem uses AUTOINCREMENT, so deleted ids are not reused.
                m_2.x(database,
                    "CREATE TABLE IF NOT EXISTS `Friendship` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `foreignUser` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `acceptedDate` INTEGER, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `FriendshipDetailsRelation` (`foreignUserId` INTEGER NOT NULL, `establishedFriendshipId` INTEGER, `incomingFriendshipId` INTEGER, `outgoingFriendshipId` INTEGER, PRIMARY KEY(`foreignUserId`))",
                    "CREATE TABLE IF NOT EXISTS `ActivityHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `weekOfYear` INTEGER NOT NULL, `dayOfWeek` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `FirebaseTokenNew` (`id` INTEGER NOT NULL, `token` TEXT, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // EnqueuedRequestRewardNew uses AUTOINCREMENT, so its ids keep increasing across
                // deletions. All News columns are NOT NULL, so a row with any missing field is
                // rejected on insert.
                m_2.x(database,
                    "CREATE TABLE IF NOT EXISTS `LastSatRewardsCallNew` (`id` INTEGER NOT NULL, `lastCallTime` INTEGER, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `EnqueuedRequestRewardNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeOfCallMs` INTEGER NOT NULL, `stepsCount` INTEGER NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `image` TEXT NOT NULL, `published` INTEGER NOT NULL, `section` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `messageText` TEXT, `gif` TEXT, `sats` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Message gets three separate single-column indexes, each with its own name, and
                // g() must list the same three names. BitcoinHistoricCacheData is keyed by
                // apiRequestHash, so two requests with an equal hash share one row.
                m_2.x(database, "CREATE INDEX IF NOT EXISTS `index_Message_senderId` ON `Message` (`senderId`)",
                    "CREATE INDEX IF NOT EXISTS `index_Message_receiverId` ON `Message` (`receiverId`)",
                    "CREATE INDEX IF NOT EXISTS `index_Message_isRead` ON `Message` (`isRead`)",
                    "CREATE TABLE IF NOT EXISTS `BitcoinHistoricCacheData` (`apiRequestHash` INTEGER NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`apiRequestHash`))")
                // ValtatroRewardClaimDb's mData is NOT NULL with DEFAULT '[]', so a row
                // inserted without it holds the two-character text '[]' rather than NULL.
                // ValtatroSessionDb uses AUTOINCREMENT.
                m_2.x(database,
                    "CREATE TABLE IF NOT EXISTS `AchievementResponse` (`id` INTEGER NOT NULL, `expirationTimestamp` INTEGER NOT NULL, `scope` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `AnnouncementDb` (`id` INTEGER NOT NULL, `icon` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `url` TEXT NOT NULL, `isDismissed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ValtatroSessionDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationPoints` TEXT NOT NULL)",
                    "CREATE TABLE IF NOT EXISTS `ValtatroRewardClaimDb` (`rewardId` INTEGER NOT NULL, `locations` TEXT NOT NULL, `stepData` TEXT NOT NULL, `accelerometerData` TEXT NOT NULL, `mData` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`rewardId`))")
                // sponsorUrl and winningText spell out DEFAULT NULL. SQLite's result is the same
                // as leaving the clause off, but g() must then expect "NULL" for them, unlike
                // logoHash, which has no DEFAULT clause.
                database.m("CREATE TABLE IF NOT EXISTS `ValtatroRewardDetailDb` (`locationId` INTEGER NOT NULL, `title` TEXT NOT NULL, `satsAmount` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `logoHash` TEXT, `sponsorUrl` TEXT DEFAULT NULL, `winningText` TEXT DEFAULT NULL, PRIMARY KEY(`locationId`))")
                // room_master_table is created with IF NOT EXISTS, like the other tables, so a()
                // can run against a file that already has it.
                database.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table.
                // Running a() again replaces the stored hash instead of failing on the primary
                // key.
                database.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6afc621fd86b011970ae0444c3676db8')")
            }

            // Drops all tables
            override fun b(database: FrameworkSQLiteDatabase) {
                // a() uses CREATE TABLE IF NOT EXISTS. A table left off this drop list would
                // survive a drop-and-recreate with its old columns, and g() would then reject it.
                // Every table created in a() appears in one of these DROP statements.
                m_2.x(database, "DROP TABLE IF EXISTS `User`", "DROP TABLE IF EXISTS `LeadersCache`",
                    "DROP TABLE IF EXISTS `ResponseActivityCache`", "DROP TABLE IF EXISTS `TransactionDTO`")
                m_2.x(database, "DROP TABLE IF EXISTS `AffiliateUserSale`",
                    "DROP TABLE IF EXISTS `AffiliateCampaignItem`", "DROP TABLE IF EXISTS `ResponseUserInfo`",
                    "DROP TABLE IF EXISTS `ForeignUserReward`")
                m_2.x(database, "DROP TABLE IF EXISTS `FriendshipRelation`", "DROP TABLE IF EXISTS `Friendship`",
                    "DROP TABLE IF EXISTS `FriendshipDetailsRelation`",
                    "DROP TABLE IF EXISTS `ActivityHistoryItem`")
                m_2.x(database, "DROP TABLE IF EXISTS `FirebaseTokenNew`",
                    "DROP TABLE IF EXISTS `LastSatRewardsCallNew`",
                    "DROP TABLE IF EXISTS `EnqueuedRequestRewardNew`", "DROP TABLE IF EXISTS `News`")
                m_2.x(database, "DROP TABLE IF EXISTS `Message`", "DROP TABLE IF EXISTS `BitcoinHistoricCacheData`",
                    "DROP TABLE IF EXISTS `AchievementResponse`", "DROP TABLE IF EXISTS `AnnouncementDb`")
                database.m("DROP TABLE IF EXISTS `ValtatroSessionDb`")
                database.m("DROP TABLE IF EXISTS `ValtatroRewardClaimDb`")
                database.m("DROP TABLE IF EXISTS `ValtatroRewardDetailDb`")
                val roomDatabase: RoomDatabase = this@Database_Impl
                val callbacks = roomDatabase.g
                if (callbacks != null) {
                    val size = callbacks.size
                    for (index in 0 until size) {
                        roomDatabase.g[index].javaClass
                    }
                }
            }

            // Called after the database has been created
            override fun c(database: FrameworkSQLiteDatabase) {
                val roomDatabase: RoomDatabase = this@Database_Impl
                val callbacks = roomDatabase.g
                if (callbacks != null) {
                    val size = callbacks.size
                    for (index in 0 until size) {
                        roomDatabase.g[index].javaClass
                    }
                }
            }

            // Called when the database has been opened
            override fun d(database: FrameworkSQLiteDatabase) {
                // The opened database is stored before m(database) and the callbacks run, so both
                // see a field that already holds this database.
                this@Database_Impl.a = database
                this@Database_Impl.m(database)
                // A null callback list is skipped. Otherwise each entry receives the opened
                // database, in list order.
                val callbacks = this@Database_Impl.g
                if (callbacks != null) {
                    val size = callbacks.size
                    for (index in 0 until size) {
                        this@Database_Impl.g[index].a(database)
                    }
                }
            }

            // Compares the expected schema of every table with the one found in the database
            override fun g(database: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // g() checks the tables in the same order a() creates them and returns at the
                // first mismatch. When several tables differ, the message names only the first
                // one. Each expected TableInfo has to agree with its CREATE statement in column
                // names, types, nullability, key position, defaults and indexes. The capacity 21
                // is the User column count: 20 put calls plus phoneNumber.
                val userColumns = HashMap<String, TableInfo.Column>(21)
                userColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                userColumns.put("email", TableInfo.Column(0, "email", "TEXT", null, false, 1))
                userColumns.put("firstname", TableInfo.Column(0, "firstname", "TEXT", null, false, 1))
                userColumns.put("lastname", TableInfo.Column(0, "lastname", "TEXT", null, false, 1))
                userColumns.put("username", TableInfo.Column(0, "username", "TEXT", null, false, 1))
                userColumns.put("image", TableInfo.Column(0, "image", "TEXT", null, false, 1))
                userColumns.put("city", TableInfo.Column(0, "city", "TEXT", null, false, 1))
                userColumns.put("bio", TableInfo.Column(0, "bio", "TEXT", null, false, 1))
                userColumns.put("instagram", TableInfo.Column(0, "instagram", "TEXT", null, false, 1))
                userColumns.put("telegram", TableInfo.Column(0, "telegram", "TEXT", null, false, 1))
                userColumns.put("twitter", TableInfo.Column(0, "twitter", "TEXT", null, false, 1))
                userColumns.put("website", TableInfo.Column(0, "website", "TEXT", null, false, 1))
                userColumns.put("creationDate", TableInfo.Column(0, "creationDate", "INTEGER", null, true, 1))
                userColumns.put("privateUser", TableInfo.Column(0, "privateUser", "INTEGER", null, true, 1))
                userColumns.put("timeZoneInMinutes", TableInfo.Column(0, "timeZoneInMinutes", "INTEGER", null, false, 1))
                userColumns.put("isCaptchaActivated", TableInfo.Column(0, "isCaptchaActivated", "INTEGER", null, false, 1))
                userColumns.put("isEmailActivated", TableInfo.Column(0, "isEmailActivated", "INTEGER", null, false, 1))
                // Default values are written as they appear in the SQL, quotes included. "''"
                // matches DEFAULT '' on favouriteStores, while "FALSE" matches the bare keyword on
                // isBeta and isPhoneActivated. A column with no DEFAULT clause has null here
                // instead.
                userColumns.put("favouriteStores", TableInfo.Column(0, "favouriteStores", "TEXT", "''", true, 1))
                userColumns.put("isBeta", TableInfo.Column(0, "isBeta", "INTEGER", "FALSE", true, 1))
                userColumns.put("isPhoneActivated", TableInfo.Column(0, "isPhoneActivated", "INTEGER", "FALSE", true, 1))
                // In every table the last column is added through Maps.putAndNewSet instead of
                // put, and its result is the set passed to TableInfo as foreign keys. None of the
                // CREATE statements in a() declares a FOREIGN KEY.
                val userForeignKeys = Maps.putAndNewSet(userColumns, "phoneNumber",
                    TableInfo.Column(0, "phoneNumber", "TEXT", "NULL", false, 1), 0)
                // User has no index in a(), so the expected index set is empty. Adding a CREATE
                // INDEX for User would need a matching entry here.
                val userIndices = HashSet<TableInfo.Index>(0)
                val userInfo = TableInfo("User", userColumns, userForeignKeys, userIndices)
                val userExisting = TableInfo.read(database, "User")
                if (userInfo != userExisting) {
                    // The message puts the expected schema before the one found in the file, so a
                    // failure log shows both for the same table.
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("User(com.android.smiles.model.response.User).\n Expected:\n", userInfo, "\n Found:\n", userExisting))
                }
                val leadersColumns = HashMap<String, TableInfo.Column>(2)
                leadersColumns.put("id", TableInfo.Column(1, "id", "TEXT", null, true, 1))
                val leadersForeignKeys = Maps.putAndNewSet(leadersColumns, "leaders",
                    TableInfo.Column(0, "leaders", "TEXT", null, true, 1), 0)
                val leadersIndices = HashSet<TableInfo.Index>(0)
                val leadersInfo = TableInfo("LeadersCache", leadersColumns, leadersForeignKeys, leadersIndices)
                val leadersExisting = TableInfo.read(database, "LeadersCache")
                if (leadersInfo != leadersExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("LeadersCache(com.android.smiles.core.database.entity.LeadersCache).\n Expected:\n",
                            leadersInfo, "\n Found:\n", leadersExisting))
                }
                val activityCacheColumns = HashMap<String, TableInfo.Column>(2)
                activityCacheColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                val activityCacheForeignKeys = Maps.putAndNewSet(activityCacheColumns, "response",
                    TableInfo.Column(0, "response", "TEXT", null, true, 1), 0)
                val activityCacheIndices = HashSet<TableInfo.Index>(0)
                val activityCacheInfo = TableInfo("ResponseActivityCache", activityCacheColumns,
                    activityCacheForeignKeys, activityCacheIndices)
                val activityCacheExisting = TableInfo.read(database, "ResponseActivityCache")
                if (activityCacheInfo != activityCacheExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ResponseActivityCache(com.android.smiles.core.database.entity.ResponseActivityCache).\n Expected:\n",
                            activityCacheInfo, "\n Found:\n", activityCacheExisting))
                }
                val transactionColumns = HashMap<String, TableInfo.Column>(7)
                transactionColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                transactionColumns.put("amount", TableInfo.Column(0, "amount", "INTEGER", null, true, 1))
                transactionColumns.put("direction", TableInfo.Column(0, "direction", "TEXT", null, true, 1))
                transactionColumns.put("ispaid", TableInfo.Column(0, "ispaid", "INTEGER", null, true, 1))
                transactionColumns.put("label", TableInfo.Column(0, "label", "TEXT", null, true, 1))
                transactionColumns.put("timestamp", TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1))
                val transactionForeignKeys = Maps.putAndNewSet(transactionColumns, "ttype",
                    TableInfo.Column(0, "ttype", "TEXT", null, false, 1), 0)
                val transactionIndices = HashSet<TableInfo.Index>(1)
                // This entry must match CREATE INDEX `index_TransactionDTO_timestamp` exactly:
                // same name, false for a plain (not UNIQUE) index, one column timestamp,
                // ascending.
                transactionIndices.add(TableInfo.Index("index_TransactionDTO_timestamp", false,
                    Arrays.asList("timestamp"), Arrays.asList("ASC")))
                val transactionInfo = TableInfo("TransactionDTO", transactionColumns, transactionForeignKeys,
                    transactionIndices)
                val transactionExisting = TableInfo.read(database, "TransactionDTO")
                if (transactionInfo != transactionExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("TransactionDTO(com.android.smiles.model.response.TransactionDTO).\n Expected:\n",
                            transactionInfo, "\n Found:\n", transactionExisting))
                }
                val affiliateSaleColumns = HashMap<String, TableInfo.Column>(17)
                affiliateSaleColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                affiliateSaleColumns.put("campaign", TableInfo.Column(0, "campaign", "TEXT", null, false, 1))
                affiliateSaleColumns.put("clearedDate", TableInfo.Column(0, "clearedDate", "TEXT", null, false, 1))
                affiliateSaleColumns.put("isCompleted", TableInfo.Column(0, "isCompleted", "INTEGER", null, false, 1))
                affiliateSaleColumns.put("completedTimestamp", TableInfo.Column(0, "completedTimestamp", "INTEGER", null, false, 1))
                affiliateSaleColumns.put("confirmationCode", TableInfo.Column(0, "confirmationCode", "TEXT", null, false, 1))
                affiliateSaleColumns.put("creationDate", TableInfo.Column(0, "creationDate", "TEXT", null, false, 1))
                affiliateSaleColumns.put("detail", TableInfo.Column(0, "detail", "TEXT", null, false, 1))
                affiliateSaleColumns.put("eventDate", TableInfo.Column(0, "eventDate", "TEXT", null, false, 1))
                affiliateSaleColumns.put("lockingDate", TableInfo.Column(0, "lockingDate", "TEXT", null, false, 1))
                affiliateSaleColumns.put("payout", TableInfo.Column(0, "payout", "TEXT", null, false, 1))
                affiliateSaleColumns.put("payoutCurrency", TableInfo.Column(0, "payoutCurrency", "TEXT", null, false, 1))
                affiliateSaleColumns.put("referringDate", TableInfo.Column(0, "referringDate", "TEXT", null, false, 1))
                affiliateSaleColumns.put("satsAmount", TableInfo.Column(0, "satsAmount", "INTEGER", null, false, 1))
                affiliateSaleColumns.put("completedSatsAmount", TableInfo.Column(0, "completedSatsAmount", "INTEGER", null, false, 1))
                affiliateSaleColumns.put("status", TableInfo.Column(0, "status", "INTEGER", null, false, 1))
                val affiliateSaleForeignKeys = Maps.putAndNewSet(affiliateSaleColumns, "userId",
                    TableInfo.Column(0, "userId", "INTEGER", null, false, 1), 0)
                val affiliateSaleIndices = HashSet<TableInfo.Index>(0)
                val affiliateSaleInfo = TableInfo("AffiliateUserSale", affiliateSaleColumns, affiliateSaleForeignKeys,
                    affiliateSaleIndices)
                val affiliateSaleExisting = TableInfo.read(database, "AffiliateUserSale")
                if (affiliateSaleInfo != affiliateSaleExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("AffiliateUserSale(com.android.smiles.model.response.AffiliateUserSale).\n Expected:\n",
                            affiliateSaleInfo, "\n Found:\n", affiliateSaleExisting))
                }
                val affiliateCampaignColumns = HashMap<String, TableInfo.Column>(17)
                affiliateCampaignColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                affiliateCampaignColumns.put("campaignDescription", TableInfo.Column(0, "campaignDescription", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("campaignDetails", TableInfo.Column(0, "campaignDetails", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("campaignId", TableInfo.Column(0, "campaignId", "TEXT", null, true, 1))
                affiliateCampaignColumns.put("campaignName", TableInfo.Column(0, "campaignName", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("campaignUrl", TableInfo.Column(0, "campaignUrl", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("cashbackType", TableInfo.Column(0, "cashbackType", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("cashbackValue", TableInfo.Column(0, "cashbackValue", "REAL", null, false, 1))
                affiliateCampaignColumns.put("contractStatus", TableInfo.Column(0, "contractStatus", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("fullLogo", TableInfo.Column(0, "fullLogo", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("offerExclusions", TableInfo.Column(0, "offerExclusions", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("platform", TableInfo.Column(0, "platform", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("shortDescription", TableInfo.Column(0, "shortDescription", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("trackingLink", TableInfo.Column(0, "trackingLink", "TEXT", null, false, 1))
                affiliateCampaignColumns.put("isPopular", TableInfo.Column(0, "isPopular", "INTEGER", null, false, 1))
                affiliateCampaignColumns.put("featureText", TableInfo.Column(0, "featureText", "TEXT", null, false, 1))
                val affiliateCampaignForeignKeys = Maps.putAndNewSet(affiliateCampaignColumns, "creationDate",
                    TableInfo.Column(0, "creationDate", "TEXT", null, true, 1), 0)
                val affiliateCampaignIndices = HashSet<TableInfo.Index>(0)
                val affiliateCampaignInfo = TableInfo("AffiliateCampaignItem", affiliateCampaignColumns,
                    affiliateCampaignForeignKeys, affiliateCampaignIndices)
                val affiliateCampaignExisting = TableInfo.read(database, "AffiliateCampaignItem")
                if (affiliateCampaignInfo != affiliateCampaignExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("AffiliateCampaignItem(com.android.smiles.model.response.AffiliateCampaignItem).\n Expected:\n",
                            affiliateCampaignInfo, "\n Found:\n", affiliateCampaignExisting))
                }
                // In its CREATE statement, ResponseUserInfo lists `email` before `id`. This map is
                // keyed by column name, so the order of the put calls carries no meaning.
                val userInfoColumns = HashMap<String, TableInfo.Column>(16)
                userInfoColumns.put("email", TableInfo.Column(0, "email", "TEXT", null, false, 1))
                userInfoColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                userInfoColumns.put("firstname", TableInfo.Column(0, "firstname", "TEXT", null, false, 1))
                userInfoColumns.put("lastname", TableInfo.Column(0, "lastname", "TEXT", null, false, 1))
                userInfoColumns.put("username", TableInfo.Column(0, "username", "TEXT", null, false, 1))
                userInfoColumns.put("image", TableInfo.Column(0, "image", "TEXT", null, false, 1))
                userInfoColumns.put("city", TableInfo.Column(0, "city", "TEXT", null, false, 1))
                userInfoColumns.put("bio", TableInfo.Column(0, "bio", "TEXT", null, false, 1))
                userInfoColumns.put("instagram", TableInfo.Column(0, "instagram", "TEXT", null, false, 1))
                userInfoColumns.put("telegram", TableInfo.Column(0, "telegram", "TEXT", null, false, 1))
                userInfoColumns.put("twitter", TableInfo.Column(0, "twitter", "TEXT", null, false, 1))
                userInfoColumns.put("website", TableInfo.Column(0, "website", "TEXT", null, false, 1))
                // This table uses crdate and private_user where User uses creationDate and
                // privateUser. Each name has to match its own table's CREATE statement, not the
                // other table.
                userInfoColumns.put("crdate", TableInfo.Column(0, "crdate", "INTEGER", null, true, 1))
                userInfoColumns.put("private_user", TableInfo.Column(0, "private_user", "INTEGER", null, true, 1))
                userInfoColumns.put("timeZoneInMinutes", TableInfo.Column(0, "timeZoneInMinutes", "INTEGER", null, false, 1))
                val userInfoForeignKeys = Maps.putAndNewSet(userInfoColumns, "imageHash",
                    TableInfo.Column(0, "imageHash", "TEXT", null, false, 1), 0)
                val userInfoIndices = HashSet<TableInfo.Index>(1)
                // This entry mirrors the username index on ResponseUserInfo in a(). Renaming the
                // index in one place only fails validation.
                userInfoIndices.add(TableInfo.Index("index_ResponseUserInfo_username", false,
                    Arrays.asList("username"), Arrays.asList("ASC")))
                val userInfoInfo = TableInfo("ResponseUserInfo", userInfoColumns, userInfoForeignKeys, userInfoIndices)
                val userInfoExisting = TableInfo.read(database, "ResponseUserInfo")
                if (userInfoInfo != userInfoExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ResponseUserInfo(com.android.smiles.model.response.ResponseUserInfo).\n Expected:\n",
                            userInfoInfo, "\n Found:\n", userInfoExisting))
                }
                val foreignRewardColumns = HashMap<String, TableInfo.Column>(2)
                foreignRewardColumns.put("username", TableInfo.Column(1, "username", "TEXT", null, true, 1))
                val foreignRewardForeignKeys = Maps.putAndNewSet(foreignRewardColumns, "reward",
                    TableInfo.Column(0, "reward", "INTEGER", null, true, 1), 0)
                val foreignRewardIndices = HashSet<TableInfo.Index>(0)
                val foreignRewardInfo = TableInfo("ForeignUserReward", foreignRewardColumns, foreignRewardForeignKeys,
                    foreignRewardIndices)
                val foreignRewardExisting = TableInfo.read(database, "ForeignUserReward")
                if (foreignRewardInfo != foreignRewardExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ForeignUserReward(com.android.smiles.core.database.entity.ForeignUserReward).\n Expected:\n",
                            foreignRewardInfo, "\n Found:\n", foreignRewardExisting))
                }
                val friendshipRelationColumns = HashMap<String, TableInfo.Column>(2)
                friendshipRelationColumns.put("userId", TableInfo.Column(1, "userId", "INTEGER", null, true, 1))
                // friendUserId carries 2 where userId carries 1. The leading numbers follow the
                // column order of PRIMARY KEY(`userId`, `friendUserId`) in a(). Every
                // single-column key elsewhere carries 1 and every other column 0. Swapping the two
                // here would describe a different key and fail the comparison.
                val friendshipRelationForeignKeys = Maps.putAndNewSet(friendshipRelationColumns, "friendUserId",
                    TableInfo.Column(2, "friendUserId", "INTEGER", null, true, 1), 0)
                val friendshipRelationIndices = HashSet<TableInfo.Index>(1)
                friendshipRelationIndices.add(TableInfo.Index("index_FriendshipRelation_friendUserId", false,
                    Arrays.asList("friendUserId"), Arrays.asList("ASC")))
                val friendshipRelationInfo = TableInfo("FriendshipRelation", friendshipRelationColumns,
                    friendshipRelationForeignKeys, friendshipRelationIndices)
                val friendshipRelationExisting = TableInfo.read(database, "FriendshipRelation")
                if (friendshipRelationInfo != friendshipRelationExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("FriendshipRelation(com.android.smiles.core.database.entity.FriendshipRelation).\n Expected:\n",
                            friendshipRelationInfo, "\n Found:\n", friendshipRelationExisting))
                }
                val friendshipColumns = HashMap<String, TableInfo.Column>(6)
                friendshipColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                friendshipColumns.put("userId", TableInfo.Column(0, "userId", "INTEGER", null, true, 1))
                friendshipColumns.put("foreignUser", TableInfo.Column(0, "foreignUser", "INTEGER", null, true, 1))
                friendshipColumns.put("accepted", TableInfo.Column(0, "accepted", "INTEGER", null, true, 1))
                friendshipColumns.put("createDate", TableInfo.Column(0, "createDate", "INTEGER", null, true, 1))
                val friendshipForeignKeys = Maps.putAndNewSet(friendshipColumns, "acceptedDate",
                    TableInfo.Column(0, "acceptedDate", "INTEGER", null, false, 1), 0)
                val friendshipIndices = HashSet<TableInfo.Index>(0)
                val friendshipInfo = TableInfo("Friendship", friendshipColumns, friendshipForeignKeys, friendshipIndices)
                val friendshipExisting = TableInfo.read(database, "Friendship")
                if (friendshipInfo != friendshipExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("Friendship(com.android.smiles.model.response.user.friendship.Friendship).\n Expected:\n",
                            friendshipInfo, "\n Found:\n", friendshipExisting))
                }
                val friendshipDetailsColumns = HashMap<String, TableInfo.Column>(4)
                friendshipDetailsColumns.put("foreignUserId", TableInfo.Column(1, "foreignUserId", "INTEGER", null, true, 1))
                friendshipDetailsColumns.put("establishedFriendshipId",
                    TableInfo.Column(0, "establishedFriendshipId", "INTEGER", null, false, 1))
                friendshipDetailsColumns.put("incomingFriendshipId", TableInfo.Column(0, "incomingFriendshipId", "INTEGER", null, false, 1))
                val friendshipDetailsForeignKeys = Maps.putAndNewSet(friendshipDetailsColumns, "outgoingFriendshipId",
                    TableInfo.Column(0, "outgoingFriendshipId", "INTEGER", null, false, 1), 0)
                val friendshipDetailsIndices = HashSet<TableInfo.Index>(0)
                val friendshipDetailsInfo = TableInfo("FriendshipDetailsRelation", friendshipDetailsColumns,
                    friendshipDetailsForeignKeys, friendshipDetailsIndices)
                val friendshipDetailsExisting = TableInfo.read(database, "FriendshipDetailsRelation")
                if (friendshipDetailsInfo != friendshipDetailsExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("FriendshipDetailsRelation(com.android.smiles.core.database.entity.FriendshipDetailsRelation).\n Expected:\n",
                            friendshipDetailsInfo, "\n Found:\n", friendshipDetailsExisting))
                }
                val activityHistoryColumns = HashMap<String, TableInfo.Column>(8)
                activityHistoryColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                activityHistoryColumns.put("date", TableInfo.Column(0, "date", "INTEGER", null, true, 1))
                activityHistoryColumns.put("steps", TableInfo.Column(0, "steps", "INTEGER", null, true, 1))
                activityHistoryColumns.put("day", TableInfo.Column(0, "day", "INTEGER", null, true, 1))
                activityHistoryColumns.put("month", TableInfo.Column(0, "month", "INTEGER", null, true, 1))
                activityHistoryColumns.put("year", TableInfo.Column(0, "year", "INTEGER", null, true, 1))
                activityHistoryColumns.put("weekOfYear", TableInfo.Column(0, "weekOfYear", "INTEGER", null, true, 1))
                val activityHistoryForeignKeys = Maps.putAndNewSet(activityHistoryColumns, "dayOfWeek",
                    TableInfo.Column(0, "dayOfWeek", "INTEGER", null, true, 1), 0)
                val activityHistoryIndices = HashSet<TableInfo.Index>(0)
                val activityHistoryInfo = TableInfo("ActivityHistoryItem", activityHistoryColumns,
                    activityHistoryForeignKeys, activityHistoryIndices)
                val activityHistoryExisting = TableInfo.read(database, "ActivityHistoryItem")
                if (activityHistoryInfo != activityHistoryExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ActivityHistoryItem(com.android.smiles.model.response.ActivityHistoryItem).\n Expected:\n",
                            activityHistoryInfo, "\n Found:\n", activityHistoryExisting))
                }
                val firebaseTokenColumns = HashMap<String, TableInfo.Column>(3)
                firebaseTokenColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                firebaseTokenColumns.put("token", TableInfo.Column(0, "token", "TEXT", null, false, 1))
                val firebaseTokenForeignKeys = Maps.putAndNewSet(firebaseTokenColumns, "isRegistered",
                    TableInfo.Column(0, "isRegistered", "INTEGER", null, true, 1), 0)
                val firebaseTokenIndices = HashSet<TableInfo.Index>(0)
                val firebaseTokenInfo = TableInfo("FirebaseTokenNew", firebaseTokenColumns, firebaseTokenForeignKeys,
                    firebaseTokenIndices)
                val firebaseTokenExisting = TableInfo.read(database, "FirebaseTokenNew")
                if (firebaseTokenInfo != firebaseTokenExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("FirebaseTokenNew(com.android.smiles.model.device.FirebaseTokenNew).\n Expected:\n",
                            firebaseTokenInfo, "\n Found:\n", firebaseTokenExisting))
                }
                val lastRewardsCallColumns = HashMap<String, TableInfo.Column>(2)
                lastRewardsCallColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                val lastRewardsCallForeignKeys = Maps.putAndNewSet(lastRewardsCallColumns, "lastCallTime",
                    TableInfo.Column(0, "lastCallTime", "INTEGER", null, false, 1), 0)
                val lastRewardsCallIndices = HashSet<TableInfo.Index>(0)
                val lastRewardsCallInfo = TableInfo("LastSatRewardsCallNew", lastRewardsCallColumns,
                    lastRewardsCallForeignKeys, lastRewardsCallIndices)
                val lastRewardsCallExisting = TableInfo.read(database, "LastSatRewardsCallNew")
                if (lastRewardsCallInfo != lastRewardsCallExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("LastSatRewardsCallNew(com.android.smiles.model.device.LastSatRewardsCallNew).\n Expected:\n",
                            lastRewardsCallInfo, "\n Found:\n", lastRewardsCallExisting))
                }
                val enqueuedRewardColumns = HashMap<String, TableInfo.Column>(3)
                enqueuedRewardColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                enqueuedRewardColumns.put("timeOfCallMs", TableInfo.Column(0, "timeOfCallMs", "INTEGER", null, true, 1))
                val enqueuedRewardForeignKeys = Maps.putAndNewSet(enqueuedRewardColumns, "stepsCount",
                    TableInfo.Column(0, "stepsCount", "INTEGER", null, true, 1), 0)
                val enqueuedRewardIndices = HashSet<TableInfo.Index>(0)
                val enqueuedRewardInfo = TableInfo("EnqueuedRequestRewardNew", enqueuedRewardColumns,
                    enqueuedRewardForeignKeys, enqueuedRewardIndices)
                val enqueuedRewardExisting = TableInfo.read(database, "EnqueuedRequestRewardNew")
                if (enqueuedRewardInfo != enqueuedRewardExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("EnqueuedRequestRewardNew(com.android.smiles.model.device.EnqueuedRequestRewardNew).\n Expected:\n",
                            enqueuedRewardInfo, "\n Found:\n", enqueuedRewardExisting))
                }
                val newsColumns = HashMap<String, TableInfo.Column>(8)
                newsColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                newsColumns.put("date", TableInfo.Column(0, "date", "TEXT", null, true, 1))
                newsColumns.put("image", TableInfo.Column(0, "image", "TEXT", null, true, 1))
                newsColumns.put("published", TableInfo.Column(0, "published", "INTEGER", null, true, 1))
                newsColumns.put("section", TableInfo.Column(0, "section", "TEXT", null, true, 1))
                newsColumns.put("subTitle", TableInfo.Column(0, "subTitle", "TEXT", null, true, 1))
                newsColumns.put("title", TableInfo.Column(0, "title", "TEXT", null, true, 1))
                val newsForeignKeys = Maps.putAndNewSet(newsColumns, "url",
                    TableInfo.Column(0, "url", "TEXT", null, true, 1), 0)
                val newsIndices = HashSet<TableInfo.Index>(0)
                val newsInfo = TableInfo("News", newsColumns, newsForeignKeys, newsIndices)
                val newsExisting = TableInfo.read(database, "News")
                if (newsInfo != newsExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("News(com.android.smiles.model.response.News).\n Expected:\n", newsInfo, "\n Found:\n",
                            newsExisting))
                }
                val messageColumns = HashMap<String, TableInfo.Column>(8)
                messageColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                messageColumns.put("timestamp", TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1))
                messageColumns.put("senderId", TableInfo.Column(0, "senderId", "INTEGER", null, true, 1))
                messageColumns.put("receiverId", TableInfo.Column(0, "receiverId", "INTEGER", null, true, 1))
                messageColumns.put("messageText", TableInfo.Column(0, "messageText", "TEXT", null, false, 1))
                messageColumns.put("gif", TableInfo.Column(0, "gif", "TEXT", null, false, 1))
                messageColumns.put("sats", TableInfo.Column(0, "sats", "INTEGER", null, true, 1))
                val messageForeignKeys = Maps.putAndNewSet(messageColumns, "isRead",
                    TableInfo.Column(0, "isRead", "INTEGER", null, true, 1), 0)
                // The capacity 3 matches the three Message indexes. Each name has to match its
                // CREATE INDEX in a().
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
                        m_2.q("Message(com.android.smiles.model.response.Message).\n Expected:\n", messageInfo,
                            "\n Found:\n", messageExisting))
                }
                val bitcoinHistoricColumns = HashMap<String, TableInfo.Column>(2)
                bitcoinHistoricColumns.put("apiRequestHash", TableInfo.Column(1, "apiRequestHash", "INTEGER", null, true, 1))
                val bitcoinHistoricForeignKeys = Maps.putAndNewSet(bitcoinHistoricColumns, "response",
                    TableInfo.Column(0, "response", "TEXT", null, true, 1), 0)
                val bitcoinHistoricIndices = HashSet<TableInfo.Index>(0)
                val bitcoinHistoricInfo = TableInfo("BitcoinHistoricCacheData", bitcoinHistoricColumns,
                    bitcoinHistoricForeignKeys, bitcoinHistoricIndices)
                val bitcoinHistoricExisting = TableInfo.read(database, "BitcoinHistoricCacheData")
                if (bitcoinHistoricInfo != bitcoinHistoricExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("BitcoinHistoricCacheData(com.android.smiles.core.database.entity.BitcoinHistoricCacheData).\n Expected:\n",
                            bitcoinHistoricInfo, "\n Found:\n", bitcoinHistoricExisting))
                }
                val achievementColumns = HashMap<String, TableInfo.Column>(6)
                achievementColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                achievementColumns.put("expirationTimestamp", TableInfo.Column(0, "expirationTimestamp", "INTEGER", null, true, 1))
                achievementColumns.put("scope", TableInfo.Column(0, "scope", "TEXT", null, true, 1))
                achievementColumns.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
                achievementColumns.put("userId", TableInfo.Column(0, "userId", "INTEGER", null, true, 1))
                val achievementForeignKeys = Maps.putAndNewSet(achievementColumns, "startTimestamp",
                    TableInfo.Column(0, "startTimestamp", "INTEGER", null, true, 1), 0)
                val achievementIndices = HashSet<TableInfo.Index>(0)
                val achievementInfo = TableInfo("AchievementResponse", achievementColumns, achievementForeignKeys,
                    achievementIndices)
                val achievementExisting = TableInfo.read(database, "AchievementResponse")
                if (achievementInfo != achievementExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("AchievementResponse(com.android.smiles.model.response.AchievementResponse).\n Expected:\n",
                            achievementInfo, "\n Found:\n", achievementExisting))
                }
                val announcementColumns = HashMap<String, TableInfo.Column>(6)
                announcementColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                announcementColumns.put("icon", TableInfo.Column(0, "icon", "TEXT", null, false, 1))
                announcementColumns.put("title", TableInfo.Column(0, "title", "TEXT", null, true, 1))
                announcementColumns.put("body", TableInfo.Column(0, "body", "TEXT", null, true, 1))
                announcementColumns.put("url", TableInfo.Column(0, "url", "TEXT", null, true, 1))
                val announcementForeignKeys = Maps.putAndNewSet(announcementColumns, "isDismissed",
                    TableInfo.Column(0, "isDismissed", "INTEGER", null, true, 1), 0)
                val announcementIndices = HashSet<TableInfo.Index>(0)
                val announcementInfo = TableInfo("AnnouncementDb", announcementColumns, announcementForeignKeys,
                    announcementIndices)
                val announcementExisting = TableInfo.read(database, "AnnouncementDb")
                if (announcementInfo != announcementExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("AnnouncementDb(com.android.smiles.core.database.entity.AnnouncementDb).\n Expected:\n",
                            announcementInfo, "\n Found:\n", announcementExisting))
                }
                val valtatroSessionColumns = HashMap<String, TableInfo.Column>(2)
                valtatroSessionColumns.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
                val valtatroSessionForeignKeys = Maps.putAndNewSet(valtatroSessionColumns, "locationPoints",
                    TableInfo.Column(0, "locationPoints", "TEXT", null, true, 1), 0)
                val valtatroSessionIndices = HashSet<TableInfo.Index>(0)
                val valtatroSessionInfo = TableInfo("ValtatroSessionDb", valtatroSessionColumns,
                    valtatroSessionForeignKeys, valtatroSessionIndices)
                val valtatroSessionExisting = TableInfo.read(database, "ValtatroSessionDb")
                if (valtatroSessionInfo != valtatroSessionExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ValtatroSessionDb(com.android.smiles.core.database.entity.ValtatroSessionDb).\n Expected:\n",
                            valtatroSessionInfo, "\n Found:\n", valtatroSessionExisting))
                }
                val rewardClaimColumns = HashMap<String, TableInfo.Column>(5)
                rewardClaimColumns.put("rewardId", TableInfo.Column(1, "rewardId", "INTEGER", null, true, 1))
                rewardClaimColumns.put("locations", TableInfo.Column(0, "locations", "TEXT", null, true, 1))
                rewardClaimColumns.put("stepData", TableInfo.Column(0, "stepData", "TEXT", null, true, 1))
                rewardClaimColumns.put("accelerometerData", TableInfo.Column(0, "accelerometerData", "TEXT", null, true, 1))
                // "'[]'" keeps its single quotes to match DEFAULT '[]' on mData in a().
                val rewardClaimForeignKeys = Maps.putAndNewSet(rewardClaimColumns, "mData",
                    TableInfo.Column(0, "mData", "TEXT", "'[]'", true, 1), 0)
                val rewardClaimIndices = HashSet<TableInfo.Index>(0)
                val rewardClaimInfo = TableInfo("ValtatroRewardClaimDb", rewardClaimColumns, rewardClaimForeignKeys,
                    rewardClaimIndices)
                val rewardClaimExisting = TableInfo.read(database, "ValtatroRewardClaimDb")
                if (rewardClaimInfo != rewardClaimExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ValtatroRewardClaimDb(com.android.smiles.core.database.entity.ValtatroRewardClaimDb).\n Expected:\n",
                            rewardClaimInfo, "\n Found:\n", rewardClaimExisting))
                }
                val rewardDetailColumns = HashMap<String, TableInfo.Column>(8)
                rewardDetailColumns.put("locationId", TableInfo.Column(1, "locationId", "INTEGER", null, true, 1))
                rewardDetailColumns.put("title", TableInfo.Column(0, "title", "TEXT", null, true, 1))
                rewardDetailColumns.put("satsAmount", TableInfo.Column(0, "satsAmount", "INTEGER", null, true, 1))
                rewardDetailColumns.put("latitude", TableInfo.Column(0, "latitude", "REAL", null, true, 1))
                rewardDetailColumns.put("longitude", TableInfo.Column(0, "longitude", "REAL", null, true, 1))
                rewardDetailColumns.put("logoHash", TableInfo.Column(0, "logoHash", "TEXT", null, false, 1))
                // sponsorUrl and winningText expect "NULL" because their CREATE statement spells
                // out DEFAULT NULL. logoHash, with no DEFAULT clause, expects null instead.
                rewardDetailColumns.put("sponsorUrl", TableInfo.Column(0, "sponsorUrl", "TEXT", "NULL", false, 1))
                val rewardDetailForeignKeys = Maps.putAndNewSet(rewardDetailColumns, "winningText",
                    TableInfo.Column(0, "winningText", "TEXT", "NULL", false, 1), 0)
                val rewardDetailIndices = HashSet<TableInfo.Index>(0)
                val rewardDetailInfo = TableInfo("ValtatroRewardDetailDb", rewardDetailColumns,
                    rewardDetailForeignKeys, rewardDetailIndices)
                val rewardDetailExisting = TableInfo.read(database, "ValtatroRewardDetailDb")
                if (rewardDetailInfo != rewardDetailExisting) {
                    return RoomOpenHelper.ValidationResult(false,
                        m_2.q("ValtatroRewardDetailDb(com.android.smiles.core.database.entity.ValtatroRewardDetailDb).\n Expected:\n",
                            rewardDetailInfo, "\n Found:\n", rewardDetailExisting))
                }
                // Only the 23 tables read above are compared. Any other table in the file is not
                // examined.
                return RoomOpenHelper.ValidationResult(true, null)
            }

            // Nothing to do after a migration
            override fun e() {}

            // Prepares the database before a migration
            override fun f(database: FrameworkSQLiteDatabase) {
                DbHelpers.preMigrate(database)
            }
        }, "6afc621fd86b011970ae0444c3676db8", "60b1ec1347bf7d099bc6d71cb43e8e32")
        // The context and the file name come from the configuration passed in, and name may be
        // null.
        val context: Context = config.a
        val name: String? = config.b
        val configuration = SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false)
        return config.c.a(configuration)
    }

    /**
     * The map covers all 14 DAOs. Six of them list Converters; the other eight map to an empty
     * list, recording that they need no converter class. A new map is built on every call.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map.put(UserDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
        map.put(LeadersDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
        map.put(ActivityCacheDao::class.java, Collections.emptyList())
        map.put(TransactionDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
        map.put(AffiliateDao::class.java, Collections.emptyList())
        map.put(UserInfoDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
        map.put(FriendshipDao::class.java, Collections.emptyList())
        map.put(ActivityHistoryDao::class.java, Collections.emptyList())
        map.put(DeviceDao::class.java, Collections.emptyList())
        map.put(NewsDao::class.java, Collections.emptyList())
        map.put(MessageDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
        map.put(BitcoinHistoricDao::class.java, Collections.emptyList())
        map.put(AchievementDao::class.java, Collections.emptyList())
        map.put(BitcoinverseDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
        return map
    }

    /**
     * Double-checked lazy creation. The getter builds at most one FriendshipDao_Impl per database
     * object and returns that same instance on every later call.
     */
    override fun friendshipDao(): FriendshipDao {
        // This unlocked read is the path taken after first creation. It relies on the field being
        // @Volatile to see a fully constructed instance published by another thread.
        if (friendshipDaoImpl != null) {
            return friendshipDaoImpl!!
        }
        // The lock is the database object itself. All 14 DAO getters contend on this one monitor,
        // together with any other code that synchronizes on this instance.
        synchronized(this) {
            // The check is repeated under the lock because two threads can both see null above.
            // The second thread to enter must find the first one's instance and not build another.
            if (friendshipDaoImpl == null) {
                friendshipDaoImpl = FriendshipDao_Impl(this)
            }
            return friendshipDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(). userDaoImpl is set once and shared from then on.
     */
    override fun userDao(): UserDao {
        if (userDaoImpl != null) {
            return userDaoImpl!!
        }
        synchronized(this) {
            if (userDaoImpl == null) {
                userDaoImpl = UserDao_Impl(this)
            }
            return userDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding newsDaoImpl.
     */
    override fun newsDao(): NewsDao {
        if (newsDaoImpl != null) {
            return newsDaoImpl!!
        }
        synchronized(this) {
            if (newsDaoImpl == null) {
                newsDaoImpl = NewsDao_Impl(this)
            }
            return newsDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding deviceDaoImpl.
     */
    override fun deviceDao(): DeviceDao {
        if (deviceDaoImpl != null) {
            return deviceDaoImpl!!
        }
        synchronized(this) {
            if (deviceDaoImpl == null) {
                deviceDaoImpl = DeviceDao_Impl(this)
            }
            return deviceDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding activityCacheDaoImpl.
     */
    override fun activityCacheDao(): ActivityCacheDao {
        if (activityCacheDaoImpl != null) {
            return activityCacheDaoImpl!!
        }
        synchronized(this) {
            if (activityCacheDaoImpl == null) {
                activityCacheDaoImpl = ActivityCacheDao_Impl(this)
            }
            return activityCacheDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding leadersDaoImpl.
     */
    override fun leadersDao(): LeadersDao {
        if (leadersDaoImpl != null) {
            return leadersDaoImpl!!
        }
        synchronized(this) {
            if (leadersDaoImpl == null) {
                leadersDaoImpl = LeadersDao_Impl(this)
            }
            return leadersDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding userInfoDaoImpl.
     */
    override fun userInfoDao(): UserInfoDao {
        if (userInfoDaoImpl != null) {
            return userInfoDaoImpl!!
        }
        synchronized(this) {
            if (userInfoDaoImpl == null) {
                userInfoDaoImpl = UserInfoDao_Impl(this)
            }
            return userInfoDaoImpl!!
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty: the schema has no shadow tables and no views.
        val shadowTables = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // These 23 names match the tables created in a(). The tracker is only told about the
        // tables listed here, so a table added to a() and not here goes unlisted.
        return InvalidationTracker(this, shadowTables, viewTables, "User", "LeadersCache", "ResponseActivityCache",
            "TransactionDTO", "AffiliateUserSale", "AffiliateCampaignItem", "ResponseUserInfo", "ForeignUserReward",
            "FriendshipRelation", "Friendship", "FriendshipDetailsRelation", "ActivityHistoryItem",
            "FirebaseTokenNew", "LastSatRewardsCallNew", "EnqueuedRequestRewardNew", "News", "Message",
            "BitcoinHistoricCacheData", "AchievementResponse", "AnnouncementDb", "ValtatroSessionDb",
            "ValtatroRewardClaimDb", "ValtatroRewardDetailDb")
    }

    override fun getAutoMigrations(map: LinkedHashMap<*, *>): List<Migration> {
        // The ten migrations are returned in this fixed order. MigrationSwitch takes 1 to 4, and
        // MigrationSteps and MigrationPatches each take 0 to 2, interleaved as switch, steps,
        // patches. A new list is built on every call.
        return Arrays.asList<Migration>(MigrationSwitch(1), MigrationSteps(0), MigrationPatches(0), MigrationSwitch(2),
            MigrationSteps(1), MigrationPatches(1), MigrationSwitch(3), MigrationSteps(2), MigrationPatches(2),
            MigrationSwitch(4))
    }

    /**
     * The returned set is empty and new on each call, so no spec classes are required.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out com.vungle.warren.utility.e>> {
        return HashSet()
    }

    /**
     * Same locking as friendshipDao(), guarding bitcoinHistoricDaoImpl.
     */
    override fun bitcoinHistoricDao(): BitcoinHistoricDao {
        if (bitcoinHistoricDaoImpl != null) {
            return bitcoinHistoricDaoImpl!!
        }
        synchronized(this) {
            if (bitcoinHistoricDaoImpl == null) {
                bitcoinHistoricDaoImpl = BitcoinHistoricDao_Impl(this)
            }
            return bitcoinHistoricDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding transactionDaoImpl.
     */
    override fun transactionDao(): TransactionDao {
        if (transactionDaoImpl != null) {
            return transactionDaoImpl!!
        }
        synchronized(this) {
            if (transactionDaoImpl == null) {
                transactionDaoImpl = TransactionDao_Impl(this)
            }
            return transactionDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding achievementDaoImpl.
     */
    override fun achievementDao(): AchievementDao {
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
     * Same locking as friendshipDao(), guarding messageDaoImpl.
     */
    override fun messageDao(): MessageDao {
        if (messageDaoImpl != null) {
            return messageDaoImpl!!
        }
        synchronized(this) {
            if (messageDaoImpl == null) {
                messageDaoImpl = MessageDao_Impl(this)
            }
            return messageDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding valtatroDaoImpl.
     */
    override fun valtatroDao(): BitcoinverseDao {
        if (valtatroDaoImpl != null) {
            return valtatroDaoImpl!!
        }
        synchronized(this) {
            if (valtatroDaoImpl == null) {
                valtatroDaoImpl = BitcoinverseDao_Impl(this)
            }
            return valtatroDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding affiliateDaoImpl.
     */
    override fun affiliateDao(): AffiliateDao {
        if (affiliateDaoImpl != null) {
            return affiliateDaoImpl!!
        }
        synchronized(this) {
            if (affiliateDaoImpl == null) {
                affiliateDaoImpl = AffiliateDao_Impl(this)
            }
            return affiliateDaoImpl!!
        }
    }

    /**
     * Same locking as friendshipDao(), guarding activityHistoryDaoImpl.
     */
    override fun activityHistoryDao(): ActivityHistoryDao {
        if (activityHistoryDaoImpl != null) {
            return activityHistoryDaoImpl!!
        }
        synchronized(this) {
            if (activityHistoryDaoImpl == null) {
                activityHistoryDaoImpl = ActivityHistoryDao_Impl(this)
            }
            return activityHistoryDaoImpl!!
        }
    }
}
