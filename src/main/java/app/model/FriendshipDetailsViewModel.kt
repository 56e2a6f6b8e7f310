package app.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.account.ui.UpdateProfileModel
import app.di.AppComponent
import com.android.smiles.App
import com.android.smiles.helpers.Utils
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import com.smilesbitcoin.smiles.R
import androidx.core.content.ContextCompat

class FriendshipDetailsViewModel(
    context: Context, val user: ResponseUserInfo, val details: FriendshipDetails?, totalSats: Int, val onUpdate: (Boolean) -> Unit
) : BaseObservableViewModel(), NameField {

    val state = UpdateProfileModel()

    val fullName = user.firstname?.let { "$it ${user.lastname ?: ""}" } ?: ""

    /**
     * The shown username comes from user.city, and the same value seeds state.city in init.
     */
    val username = user.city ?: ""

    val joinedText = Utils.formatMonthYear(user.crdate)?.let {
        context.getString(R.string.joined) + " $it"
    } ?: ""

    val hasFriendship = details?.establishedFriendship != null

    val description = user.bio ?: ""

    /**
     * This compares against the signed-in user and turns off every friendship action on one's own
     * profile.
     */
    val isOwnProfile =
        (App.appComponent as AppComponent).sessionManager.userId == user.id

    val canRemove = !isOwnProfile && details?.incomingFriendshipRequest != null

    /**
     * Accepting needs an outgoing request that is not yet accepted, while removal needs only an
     * incoming request.
     */
    val canAccept = !isOwnProfile && details?.outgoingFriendshipRequest != null && !details.outgoingFriendshipRequest.accepted

    /**
     * The add button shows only when no friendship exists and neither remove nor accept applies.
     */
    val showAddButton = !isOwnProfile && !hasFriendship && !canRemove && !canAccept

    @JvmField
    var needsUpdate = false

    val totalSatsText = SpannableStringBuilder().apply {
        append(context.getString(R.string.total_activity_sats))
        append(" ")

        // The span starts after the label and space, so only the count is blue. If the formatter
        // returns null, only the label remains.
        val start = length
        Utils.formatCompactCount(totalSats)?.let {
            append(it)
            val color = ContextCompat.getColor(context, R.color.blue)
            setSpan(ForegroundColorSpan(color), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    init {
        state.city = username
        state.bio = description
    }

    override fun onUserInfoUpdated(user: ResponseUserInfo) {
        // Clears the flag and raises binding id 62 so bound views refresh.
        needsUpdate = false
        // Data-binding property id of the update flag
        notifyPropertyChanged(62)
    }
}
