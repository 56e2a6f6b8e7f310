/*
 * Navigation action from people search to a user's profile, carrying a required username. Two
 * instances compare equal and hash alike when their usernames match.
 */
package search.ui

import android.os.Bundle

import com.smilesbitcoin.smiles.R

import androidx.navigation.NavDirections

class SearchPeopleToUserProfileDirections(val username: String) : NavDirections {

    override val actionId: Int
            = R.id.action_searchPeopleFragment_to_userProfileFragment

    /**
     * Each read creates a new Bundle with username stored under "username", the key the profile
     * destination must read.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("username", username)
            }
        }

    override fun toString(): String {
        return "ActionSearchPeopleFragmentToUserProfileFragment(username=$username)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPeopleToUserProfileDirections) return false

        if (username != other.username) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return username.hashCode()
    }
}
