/*
 * Navigation directions from the Google Fit settings screen: one action to the permissions screen,
 * carrying an integer mode.
 */
package com.android.smiles.fragment.settings.googlefit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ChangeGoogleFitFragmentDirections private constructor() {
    /** To the permissions screen; mode tells it where it was opened from. */
    data class ActionChangeGoogleFitFragmentToPermissionsFragment(val mode: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.action_changeGoogleFitFragment_to_permissionsFragment

        /**
         * Each read builds a new bundle that holds "mode".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("mode", mode) }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, ready for navigate().
         */
        fun actionChangeGoogleFitFragmentToPermissionsFragment(mode: Int): NavDirections =
            ActionChangeGoogleFitFragmentToPermissionsFragment(mode)
    }
}
