/*
 * Handles a tap on a settings menu entry, choosing the behaviour from the action code given at
 * construction. Code 0 shows the desktop-link info dialog, codes 1 to 3 navigate to other screens,
 * and any other value logs the user out. All work runs inside the owning SettingsFragment's scope,
 * so its binding, navigation controller and helper are used directly.
 */
package app.settings.actions

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.android.smiles.fragment.settings.SettingsFragment
import com.smilesbitcoin.smiles.R

import app.animation.LinkDesktopInfoDialog

class SettingsMenuClickListener
(private val settingsFragment: SettingsFragment, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        with(settingsFragment) {
            when(action) {
                0 -> {
                    LinkDesktopInfoDialog(requireContext()).also { mDialog ->
                        mDialog.show()
                        // On dismissal the info card is made visible first, then the event is
                        // handed on to a dismiss listener built with action 1.
                        mDialog.setOnDismissListener {
                            binding?.infoCard?.changeVisibility(required = true)
                            valtatro.DialogDismissListener(settingsFragment, 1).onDismiss(it)
                        }
                    }
                }
                1 -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_calbeZoHistoryFragment))
                }
                2 -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment))
                }
                3 -> {
                    // The header text is sent as the old email; binding must be non-null at tap
                    // time or this line throws.
                    findNavController().navigate(ToChangeEmailAction(binding!!.headerText.text.toString()))
                }
                else -> {
                    appHelper.logout()
                }
            }
        }
    }
}
