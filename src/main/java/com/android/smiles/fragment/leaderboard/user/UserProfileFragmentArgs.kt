/*
 * Rebuilds the profile arguments from a bundle; a missing or null "username" throws
 * IllegalArgumentException.
 */
package com.android.smiles.fragment.leaderboard.user

import android.os.Bundle
import androidx.navigation.NavArgs

/** The profile to show, by username. */
data class UserProfileFragmentArgs(val username: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            // The bundle unpacks its values with this class's loader.
            bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
            // getString returns null for a missing key, so both cases end in requireNotNull.
            return UserProfileFragmentArgs(requireNotNull(bundle.getString("username")) { "Argument \"username\" is missing" })
        }
    }
}
