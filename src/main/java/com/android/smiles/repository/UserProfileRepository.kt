/*
 * Serves user-profile data by pairing SmilesApi calls with the local database through the nested
 * DatabaseHandler. Remote reads write successful payloads into the user and friendship DAOs, and
 * local reads rebuild the same shapes from those tables, so both paths go through one cache. Each
 * read passes its remote and local lambdas to DataSourceHandler with the caller's DataSource.
 * Favourite-store changes call the API and then emit on a shared flow. Avatar uploads resize the
 * image before posting it as a multipart part.
 */
package com.android.smiles.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.ForeignUserReward
import com.android.smiles.core.database.entity.FriendshipDetailsRelation
import com.android.smiles.core.database.entity.FriendshipRelation
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.helpers.Utils
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.request.RequestUpdateUserDetails
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import domain.UserRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.ads2.SessionManager
import relation.UserWithFriendship

class UserProfileRepository(
  private val api: SmilesApi,
  database: Database,
  private val preferences: SessionManager,
) : UserRepository {
  private val databaseHandler = DatabaseHandler(database, preferences)

  class DatabaseHandler(database: com.android.smiles.core.database.Database, private val preferences: SessionManager) {
    val userDao = database.getUserDao()
    val friendshipDao = database.getFriendshipDao()

    // Rebuilds a cached user with its friendship state: it finds the record by username, reads the
    // details relation by that user's id, and loads each friendship id the relation holds. A
    // missing relation or id leaves that field null. The result is wrapped as loading, not
    // success. An uncached username gives a NotInDatabaseException error.
    suspend fun getUserByUsername(username: String): Resource<UserWithFriendship> {
      val userRecord = userDao.getUserRecordByUsername(username)
        ?: return Resource.Companion.error<UserWithFriendship>(NotInDatabaseException("User not found")) as Resource<UserWithFriendship>
      val relation = friendshipDao.getDetailsRelation(userRecord.user.id)
      return Resource.Companion.loading(
        UserWithFriendship(
          userRecord,
          FriendshipDetails(
            relation?.establishedFriendshipId?.let { friendshipDao.getFriendship(it) },
            relation?.incomingFriendshipId?.let { friendshipDao.getFriendship(it) },
            relation?.outgoingFriendshipId?.let { friendshipDao.getFriendship(it) },
          )
        )
      ) as Resource<UserWithFriendship>
    }

    // Writes in a fixed order: the user row, then the reward keyed by username, which throws if
    // username is null. Next come the friend rows and one relation per friend id, skipped when the
    // list is empty. Friendship rows are stored before the details relation, which holds only
    // their ids; getUserByUsername follows those ids to read them back.
    suspend fun saveUserInfo(
      userInfo: ResponseUserInfo,
      rewards: Int,
      friendshipList: List<ResponseUserInfo>,
      friendshipDetails: FriendshipDetails?
    ) {
      userDao.insertUserInfo(userInfo)
      userDao.insertForeignUserReward(ForeignUserReward(userInfo.username!!, rewards))
      if (friendshipList.isNotEmpty()) {
        userDao.insertUserInfos(friendshipList)
        userDao.insertRelations(friendshipList.map { FriendshipRelation(userInfo.id, it.id) })
      }
      if (friendshipDetails != null) {
        friendshipDetails.establishedFriendship?.let { friendshipDao.insertFriendship(it) }
        friendshipDetails.incomingFriendshipRequest?.let { friendshipDao.insertFriendship(it) }
        friendshipDetails.outgoingFriendshipRequest?.let { friendshipDao.insertFriendship(it) }
        friendshipDao.insertRelation(
          FriendshipDetailsRelation(
            userInfo.id,
            friendshipDetails.establishedFriendship?.id,
            friendshipDetails.incomingFriendshipRequest?.id,
            friendshipDetails.outgoingFriendshipRequest?.id,
          )
        )
      }
    }

    suspend fun getMyUser(): Resource<User> {
      // With no user id in the session, this returns an error before any database lookup.
      val myId = preferences.userId?.toString()
        ?: return Resource.Companion.error<User>(NotInDatabaseException("No user id for my user in cache")) as Resource<User>
      val user = userDao.getUserById(myId) ?: return Resource.Companion.error<User>(NotInDatabaseException("User not found")) as Resource<User>
      return Resource.Companion.success(user) as Resource<User>
    }
  }

  /**
   * The remote branch caches only when the call succeeds and the nested data is non-null, and it
   * returns the response unchanged either way. A null rewards value is stored as 0. The delay
   * lambda reads that cached reward, giving 0 when no row exists.
   */
  override fun getUserByUsername(username: String, source: DataSource) = DataSourceHandler.handleWithFriendship(
    source,
    fetchRemote = {
      val response = api.getUserByUsername(username)
      if (response.isSuccess() && response.data?.data != null) {
        val data = response.data
        databaseHandler.saveUserInfo(
          data.data,
          data.rewards ?: 0,
          data.friendshipList ?: emptyList(),
          data.friendshipDetails
        )
      }
      response
    },
    fetchLocal = { databaseHandler.getUserByUsername(username) },
    fetchDelay = { databaseHandler.userDao.getForeignUserReward(username)?.reward ?: 0 }
  )

  // Emits whenever the favourite stores change.
  private val updates = MutableSharedFlow<Unit>()
  /**
   * Has the default replay of 0, so a collector sees only emissions made after it subscribes.
   */
  val updateFlow = updates

  override suspend fun updateUserDetails(
    city: String?,
    bio: String?,
    twitter: String?,
    instagram: String?,
    telegram: String?,
    website: String?,
    private: Boolean,
  ): Resource<ApiResponse<ResponseUserInfo>> {
    // Null fields are sent as empty strings, for example a null bio goes out as "".
    val response = api.updateUserDetails(
      RequestUpdateUserDetails(
        city = city ?: "",
        bio = bio ?: "",
        instagram = instagram ?: "",
        telegram = telegram ?: "",
        twitter = twitter ?: "",
        website = website ?: "",
        private_user = private,
      )
    )
    // Only a successful response with data updates the cached user row, so a failed update leaves
    // the cache as it was.
    if (response.isSuccess() && response.data?.data != null) {
      databaseHandler.userDao.insertUserInfo(response.data.data)
    }
    return response
  }

  override suspend fun uploadAvatar(file: File): Resource<ApiResponse<ResponseUserInfo>> {
    val resizedFile = Utils.resizeImage(file)
    val requestFile: RequestBody = resizedFile.asRequestBody("image/*".toMediaTypeOrNull())
    // The form part is named after the original file, but its content is the resized file.
    val body: MultipartBody.Part =
      MultipartBody.Part.createFormData("file", file.name, requestFile)
    return api.uploadProfilePic(body)
  }

  /**
   * The rewards value comes from session preferences, not from the API or the database.
   */
  override fun getMyUser(source: DataSource): Flow<Resource<ApiResponse<User>>> = DataSourceHandler.handleWriteLocalAndRemoteWithRewards(
    fetchRewards = { preferences.rewardsValue },
    source = source,
    fetchLocal = { databaseHandler.getMyUser() },
    fetchRemote = {
      val response = api.getUser()
      if (response.isSuccess() && response.data?.data != null) {
        databaseHandler.userDao.insertUser(response.data.data)
      }
      response
    },
  )

  suspend fun addStoreToFavourites(storeId: String): Resource<ApiResponse<Any>> {
    val res = api.addStoreToFavourites(storeId)
    // Emits whether or not the API call succeeded. With no buffer, emit suspends until every
    // current subscriber takes the value, so a slow collector delays this method's return.
    updates.emit(Unit)
    return res
  }

  suspend fun removeStoreFromFavourites(storeId: String): Resource<ApiResponse<Any>> {
    // This mirrors addStoreToFavourites, sending the same update signal after the removal call.
    val res = api.removeStoreFromFavourites(storeId)
    updates.emit(Unit)
    return res
  }
}
