/*
 * Navigation directions from the desktop-link scanner to the permissions screen, with no
 * arguments.
 */
package com.android.smiles.fragment.settings.linkdesktop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.smilesbitcoin.smiles.R

class LinkDesktopScannerFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
         */
        fun actionLinkDesktopScannerFragmentToPermissionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_linkDesktopScannerFragment_to_permissionsFragment)
    }
}
