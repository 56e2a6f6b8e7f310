/*
 * Binds an AchievementState to a header layout. The notification count drives a count badge and an
 * alternative image. The achievement's type and expiry drive a boost caption, a boost flag drives
 * whether that caption is visible, and the user is passed to the profile image view. Setters and
 * observed-field callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes only the view groups whose mask
 * matches; bit 0x20 is in every mask, so invalidateAll refreshes everything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.achievement.AchievementState
import app.ui.binding2.ViewBindings
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.model.response.AchievementType
import com.android.smiles.model.response.User
import com.smilesbitcoin.smiles.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class AchievementItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : UserProfileHeaderBinding(bindingComponent, root,
    bindings[6] as FrameLayout?,
    bindings[2] as ImageView?, bindings[7] as ImageView?, bindings[4] as TextView?, bindings[1] as com.android.smiles.view.UserProfileImageView?) {
    /**
     * Pending-change bits, read and written only while synchronized on this binding. The -1 start
     * value is overwritten when init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1

    /**
     * The count badge is taken from slot 3 of the mapped views, not passed to the superclass
     * constructor.
     */
    private val countView: TextView = bindings[3] as TextView
    init {
        (bindings[0] as ConstraintLayout).tag  = null
        countView.tag = null
        leftImage.tag = null
        nameText.tag = null
        profileImage.tag = null
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // root view.
        root.setTag(R.id.dataBinding,this)
        // Runs last in init, after every view field is assigned, so the first rebind can reach all
        // of them.
        invalidateAll()
    }

    /**
     * Maps 8 view slots from root. sViewsWithIds supplies the ids of the views that have no
     * binding expressions.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
        root, 8, null, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking the snapshot and resetting it under the lock means changes that arrive while the
        // views are being updated stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val userProfile: AchievementState? = this.userProfile
        var notificationCountVisible: Boolean = false
        var notificationCountZero: Boolean = false
        var achievementItem: AchievementResponse? = null
        var boost2XVisible: Boolean = false
        var notificationCount: Int = 0
        var notificationCountString: String? = null
        var user: User? = null

        // Each mask is 0x20 plus 0x1 plus one property bit. For example, 0x25 = 0x20 | 0x4 | 0x1
        // and 0x23 = 0x20 | 0x2 | 0x1. A new state object or a full invalidation therefore matches
        // all four masks, while a single property bit matches only one.
        var dirtyFlagsForUserProfile = dirtyFlags and 0x25
        var dirtyFlagsForOtherUserProfile = dirtyFlags and 0x29
        var dirtyFlagsForAchievementDownLeftVisibility = dirtyFlags and 0x31
        var dirtyFlagsForUser = dirtyFlags and 0x23

        // 0x3f covers bits 0x1 through 0x20. If none is set, every local keeps its default and no
        // view block below runs.
        if ((dirtyFlags and 0x3f) != 0L) {
            if (dirtyFlagsForOtherUserProfile != 0L && userProfile != null) {
                achievementItem = userProfile.achievement
            }
            if (dirtyFlagsForAchievementDownLeftVisibility != 0L && userProfile != null) {
                boost2XVisible = userProfile.boostVisible
            }
            if (dirtyFlagsForUserProfile != 0L) {
                // A null state counts as zero, so the badge is hidden and the left image is shown.
                notificationCount = userProfile?.notificationCount ?: 0
                // Example: a count of 3 gives the text "3", a visible badge and a hidden left
                // image. A count of 0 gives the reverse.
                notificationCountZero = notificationCount == 0
                notificationCountString = notificationCount.toString()
                notificationCountVisible = notificationCount > 0
            }
            if (dirtyFlagsForUser != 0L && userProfile != null) {
                user = userProfile.user
            }
        }

        if(dirtyFlagsForUserProfile != 0L){
            ViewBindings.setVisible(countView, notificationCountVisible)
            TextViewBindingAdapter.setText(countView, notificationCountString)
            ViewBindings.setVisible(leftImage, notificationCountZero)
        }

        if(dirtyFlagsForOtherUserProfile != 0L){
            val achievement = achievementItem
            // The boost text is only shown while the achievement has not expired yet
            if (achievement != null) {
                val expiryMillis = achievement.getExpiryMillis()
                // Example: an expiry one day ahead builds the caption. An expiry already in the
                // past clears the caption text.
                if (expiryMillis >= System.currentTimeMillis()) {
                    val expiryFormatted = Date(expiryMillis)
                    // The pattern gives a full month name and a two-digit day, using the default
                    // locale.
                    val dateFormat: DateFormat = SimpleDateFormat("MMMM dd")
                    // A formatting failure leaves only the date part empty; the rest of the
                    // caption is still built.
                    val dateExpiryFormatted = try {
                        dateFormat.format(expiryFormatted)
                    } catch (e: Exception) {
                        ""
                    }

                    // Only DOUBLE_SATS has a label. Any other type yields an empty first part, so
                    // the caption starts with a space before the boost and until words.
                    val achievementItemString: CharSequence = when (achievement.type) {
                        AchievementType.DOUBLE_SATS -> nameText.resources.getText(R.string.double_sats_text)
                        else -> ""
                    }
                    val boosterText = nameText.resources.getText(R.string.boost_text)
                    val untilText = nameText.resources.getText(R.string.until_text)
                    nameText.text =
                        "$achievementItemString $boosterText $untilText $dateExpiryFormatted"
                } else {
                    nameText.text = ""
                }
            } else {
                nameText.text = ""
            }
        }

        if(dirtyFlagsForAchievementDownLeftVisibility != 0L){
            // Visibility is bound on its own mask, separately from the caption text.
            ViewBindings.setVisible(nameText, boost2XVisible)
        }

        if(dirtyFlagsForUser !=0L){
            // A null user leaves the profile image with the user it last received.
            user?.let {
                profileImage.setUser(it)
            }
        }
    }

    /**
     * Also true when only the full-invalidation bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. No pending change is lost because 0x20 is in every mask.
            dirtyFlags = 0x20
        }
        requestRebind()
    }

    /**
     * Handles change notifications from the state registered in slot 0. Each listed property id
     * sets one bit: 0 sets 0x1 (all groups), 152 sets 0x2 (user), 88 sets 0x4 (count), 2 sets 0x8
     * (caption text) and 52 sets 0x10 (caption visibility).
     */
    override fun onFieldChange(index : Int, localFieldId : Any?, caseType: Int) : Boolean {
        return when (index) {
            0 -> {
                // Property ids of the observed header state
                when (caseType) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1
                        }
                        return true
                    }
                    152 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2
                        }
                        return true
                    }
                    88 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4
                        }
                        return true
                    }
                    2 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x8
                        }
                        return true
                    }
                    52 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x10
                        }
                        return true
                    }
                }
                // Unlisted property ids return false and mark nothing dirty.
                false
            }
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 155 is accepted. Any other id returns false without touching state.
        if (variableId != 155) return false
        setUserProfile(variable as AchievementState?)
        return true
    }

    override fun setUserProfile(userProfile: AchievementState?) {
        // Registers the new state in slot 0 so its property changes reach onFieldChange in place
        // of the previous object's.
        updateRegistration(0, userProfile)
        this.userProfile = userProfile
        synchronized(this) {
            // Bit 0x1 is in all four masks, so a new state refreshes every bound view.
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(155)
        requestRebind()
    }

    companion object {
        /**
         * Maps ids of views without bindings to slots 5 to 7. Slots 6 and 7 are the ones passed to
         * the superclass.
         */
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.title, 5)
            sViewsWithIds.put(R.id.notifications_container, 6)
            sViewsWithIds.put(R.id.search_icon, 7)
        }
    }
}
