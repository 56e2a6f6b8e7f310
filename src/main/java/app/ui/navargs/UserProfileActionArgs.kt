package app.ui.navargs

import android.os.Bundle
import com.smilesbitcoin.smiles.R
import g1.m_2

/**
 * Navigation arguments for the user-profile action. b() puts the username under "username" and a()
 * returns the fixed action id.
 */
class UserProfileActionArgs(val username: String) : m_2 {
    private val actionId: Int = R.id.action_activityFragment_to_userProfileFragment

    override fun b(): Bundle {
        val result = Bundle()
        result.putString("username", this.username)
        return result
    }

    override fun a(): Int {
        return this.actionId
    }

    override fun toString(): String {
        return "ActionActivityFragmentToUserProfileFragment(username=${username})"
    }

    override fun hashCode(): Int {
        return username.hashCode()
    }

    /**
     * Only username decides equality, matching hashCode, because the action id never varies
     * between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileActionArgs) return false
        if (this.username != other.username) return false
        return true
    }
}
