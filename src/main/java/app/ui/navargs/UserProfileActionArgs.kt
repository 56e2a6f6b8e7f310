/*
 * Carries the username argument for the navigation action to the user profile, putting it under
 * "username" in a new Bundle each time arguments is read.
 */
package app.ui.navargs

import android.os.Bundle
import com.smilesbitcoin.smiles.R
import androidx.navigation.NavDirections

class UserProfileActionArgs(val username: String) : NavDirections {
    override val actionId: Int = R.id.action_activityFragment_to_userProfileFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("username", this.username)
        return result
    }

    override fun toString(): String {
        return "ActionActivityFragmentToUserProfileFragment(username=${username})"
    }

    /**
     * hashCode and equals both use only username, so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        return username.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileActionArgs) return false
        if (this.username != other.username) return false
        return true
    }
}
