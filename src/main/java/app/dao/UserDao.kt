package app.dao

import com.android.smiles.core.database.entity.ForeignUserReward
import com.android.smiles.core.database.entity.FriendshipRelation
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import relation.UserRecord

/**
 * The signed-in user (User) and the profiles seen of others (ResponseUserInfo, ForeignUserReward,
 * FriendshipRelation). deleteAll empties all four.
 */
interface UserDao {
  suspend fun insertUser(user: User)

  suspend fun getUserById(id: String): User?

  suspend fun insertUserInfo(userInfo: ResponseUserInfo)

  suspend fun insertUserInfos(userInfos: List<ResponseUserInfo>)

  suspend fun insertForeignUserReward(reward: ForeignUserReward)

  suspend fun getForeignUserReward(username: String): ForeignUserReward?

  suspend fun insertRelations(relations: List<FriendshipRelation>)

  /** A cached profile with the friends stored for it, or null when it isn't cached. */
  suspend fun getUserRecordByUsername(username: String): UserRecord?

  suspend fun deleteAll()
}
