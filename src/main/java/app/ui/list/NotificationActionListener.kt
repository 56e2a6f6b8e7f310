/*
 * Callbacks the notifications list makes when a friend request, a user or a received-sats message
 * is tapped.
 */
package app.ui.list

import com.android.smiles.model.response.Message
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.Friendship

/** Taps in the notifications list. */
interface NotificationActionListener {
    /**
     * Friend-request rows pass the request's friendship to deny or accept.
     */
    fun onDenyClick(friendship: Friendship)

    fun onAcceptClick(friendship: Friendship)

    fun onUserClick(responseUserInfo: ResponseUserInfo)

    fun onReceivedSatsClick(message: Message)
}
