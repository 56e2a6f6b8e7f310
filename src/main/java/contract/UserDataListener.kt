package contract

import app.api.Resource
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.android.smiles.model.response.user.friendship.FriendshipDetails

/** Receives what UserUseCase loads: errors as resources, else the user in the form asked for. */
interface UserDataListener {
    fun onResource(resource: Resource<*>)
    fun onUser(user: User)
    fun onUserInfo(userInfo: ResponseUserInfo)
    fun onFriendship(rewards: Int, user: ResponseUserInfo, details: FriendshipDetails?, friends: List<ResponseUserInfo>?)
}
