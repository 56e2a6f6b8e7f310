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

  abstract fun getSessionDao(): FriendshipDao
  abstract fun getLocationDao(): UserDao
  abstract fun getRewardDetailDao(): MessageDao
  abstract fun getResponseActivityDao(): NewsDao
  abstract fun getHistoricCacheDao(): TransactionDao
  abstract fun getAnnouncementDao(): AnnouncementDao
  abstract fun getRewardDao(): AffiliateUserSaleDao
  abstract fun getRewardClaimDao(): DeviceRequestDao
  abstract fun getAchievementDao(): AchievementDao
  abstract fun getBitcoinCacheDao(): ActivityDao
  abstract fun getLeadersCacheDao(): AnnouncementDao
  abstract fun getUserRewardDao(): BitcoinHistoricCacheDao
  abstract fun getForeignUserRewardDao(): AffiliateCampaignItemDao
  abstract fun getFriendshipDao(): ValtatroRewardClaimDao
  abstract fun leadersCacheDao(): LeadersDao

  /**
   * Each DAO call runs on its own, not in one transaction, so a call that throws stops the rest
   * and leaves earlier tables already cleared.
   */
  suspend fun clear() {
    getLocationDao().deleteAll()
    getAnnouncementDao().deleteAll()
    getHistoricCacheDao().deleteAll()
    getBitcoinCacheDao().deleteAll()
    getForeignUserRewardDao().deleteAll()
    getRewardDao().deleteAll()
    // The session getter's DAO needs two calls here, one for friendships and one for relations.
    getSessionDao().deleteAllFriendships()
    getSessionDao().deleteAllRelations()
    getResponseActivityDao().deleteAll()
    // This DAO is not emptied wholesale: the token and last call are cleared, and only outdated
    // enqueued requests are deleted.
    getRewardClaimDao().clearFirebaseToken()
    getRewardClaimDao().clearLastSatRewardsCall()
    getRewardClaimDao().deleteOutdatedEnqueuedRequests()
    getRewardDetailDao().deleteAll()
    leadersCacheDao().deleteAll()
    // This getter returns the reward-claim DAO, and both clearAll and deleteAll run on it.
    getFriendshipDao().clearAll()
    getFriendshipDao().deleteAll()
  }
}
