package app.model

import com.android.smiles.model.response.user.friendship.FriendshipDetails

/** The profile header's answers to a friend request. */
interface EmailField {
    fun acceptFriendship(friendshipDetails: FriendshipDetails)

    fun denyFriendship(friendshipDetails: FriendshipDetails)
}
