/*
 * Sorts friend requests by creation date, descending.
 */
package app.ui.list

import com.android.smiles.model.response.user.friendship.UserFriendship

/** Newest friend request first. */
class FriendRequestComparator : Comparator<UserFriendship> {
    /**
     * Comparing b to a, not a to b, reverses the natural date order.
     */
    override fun compare(a: UserFriendship, b: UserFriendship): Int =
        b.friendship.createDate.compareTo(a.friendship.createDate)
}
