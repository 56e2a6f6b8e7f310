package relation

import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.FriendshipDetails

/** A cached user with the friends stored for them (FriendshipRelation rows). */
data class UserRecord(
    val user: ResponseUserInfo,
    val friends: List<ResponseUserInfo>,
) {
    /** The user, under the name DataSourceHandler reads it by. */
    val userInfo: ResponseUserInfo get() = user
}

/** A cached profile: the user and their friends, and the signed-in user's friendship with them. */
data class UserWithFriendship(
    val user: UserRecord,
    val details: FriendshipDetails,
)
