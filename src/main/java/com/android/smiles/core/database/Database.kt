/*
 * Defines the Room database as an abstract class; Room implements each abstract accessor, which
 * returns the DAO for one group of stored data. The clear method uses these accessors to empty the
 * stored data, calling the DAOs one after another inside a single suspending call.
 */
package com.android.smiles.core.database

import androidx.room.RoomDatabase
import app.dao.ActivityDao
import app.dao.AffiliateCampaignItemDao
import app.dao.AffiliateUserSaleDao
import app.dao.AchievementDao
import app.dao.AnnouncementDao
import app.dao.BitcoinHistoricCacheDao
import app.dao.ValtatroRewardClaimDao
import app.dao.DeviceRequestDao
import app.dao.FriendshipDao
import app.dao.LeadersDao
import app.dao.MessageDao
import app.dao.NewsDao
import app.dao.TransactionDao
import app.dao.UserDao

abstract class Database : RoomDatabase() {

  abstract fun getFriendshipDao(): FriendshipDao
  abstract fun getUserDao(): UserDao
  abstract fun getMessageDao(): MessageDao
  abstract fun getNewsDao(): NewsDao
  abstract fun getTransactionDao(): TransactionDao
  abstract fun getAnnouncementDao(): AnnouncementDao
  abstract fun getAffiliateUserSaleDao(): AffiliateUserSaleDao
  abstract fun getDeviceRequestDao(): DeviceRequestDao
  abstract fun getAchievementDao(): AchievementDao
  abstract fun getActivityDao(): ActivityDao
  abstract fun getLeadersCacheDao(): AnnouncementDao
  abstract fun getBitcoinHistoricCacheDao(): BitcoinHistoricCacheDao
  abstract fun getAffiliateCampaignItemDao(): AffiliateCampaignItemDao
  abstract fun getValtatroRewardClaimDao(): ValtatroRewardClaimDao
  abstract fun leadersCacheDao(): LeadersDao

  /**
   * The deletes run in sequence in the calling coroutine, and nothing here wraps them in a
   * transaction, so if one throws, the tables handled before it stay emptied and the rest are left
   * as they were.
   */
  suspend fun clear() {
    getUserDao().deleteAll()
    getAnnouncementDao().deleteAll()
    getTransactionDao().deleteAll()
    getActivityDao().deleteAll()
    getAffiliateCampaignItemDao().deleteAll()
    getAffiliateUserSaleDao().deleteAll()
    // The friendship DAO needs two calls here, one for friendships and one for relations.
    getFriendshipDao().deleteAllFriendships()
    getFriendshipDao().deleteAllRelations()
    getNewsDao().deleteAll()
    // No deleteAll is called on the device request DAO; these three separate calls take its place.
    getDeviceRequestDao().clearFirebaseToken()
    getDeviceRequestDao().clearLastSatRewardsCall()
    getDeviceRequestDao().deleteOutdatedEnqueuedRequests()
    getMessageDao().deleteAll()
    leadersCacheDao().deleteAll()
    // Both clearAll and deleteAll run on the Valtatro reward-claim DAO.
    getValtatroRewardClaimDao().clearAll()
    getValtatroRewardClaimDao().deleteAll()
  }
}
