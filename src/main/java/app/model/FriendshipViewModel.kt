package app.model

import android.text.format.DateUtils
import com.android.smiles.model.response.user.friendship.UserFriendship

class FriendshipViewModel(val userFriendship: UserFriendship) : BaseObservableViewModel() {
    /**
     * Without a first name the result is empty even if a last name exists. A missing last name
     * leaves a trailing space.
     */
    val fullName: String = userFriendship.foreignUser?.let { user ->
        user.firstname?.let { "$it " + (user.lastname ?: "") }
    } ?: ""

    var timeAgo: String = ""

    init {
        // createDate is scaled from seconds to milliseconds before formatting.
        timeAgo = DateUtils.getRelativeTimeSpanString(userFriendship.friendship.createDate * 1000, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString()
        // Data-binding property id of the relative time
        notifyPropertyChanged(106)
    }
}
