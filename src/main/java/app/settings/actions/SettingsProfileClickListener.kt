/*
 * Handles a tap on a profile-related settings entry, choosing the target screen by the action code
 * given at construction. Codes 0 to 2 navigate to the profile, referrals and limits screens, and
 * any other value opens the Google Fit screen. Each branch runs within the SettingsFragment's
 * scope, so its helper, fields and navigation controller are read directly.
 */
package app.settings.actions

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.android.smiles.fragment.settings.SettingsFragment
import com.android.smiles.helpers.Constants
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.smilesbitcoin.smiles.R

import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SettingsProfileClickListener
(val settingsFragment: SettingsFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        with(settingsFragment) {
            when(action) {
                0 -> {
                    // A missing email becomes an empty string, so the profile screen always gets a
                    // non-null username.
                    val userName = appHelper.user.email ?: ""
                    findNavController().navigate(ToProfileAction(userName))
                }
                1 -> {
                    // Here userName is the fragment's own member, not the local declared in the
                    // branch above.
                    findNavController().navigate(ToReferralsAction(lastText, userName))
                }
                2 -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_limitsFragment))
                }
                else -> {
                    var account: String? = null
                    // If no account is found, the !! throws inside the try, so a null account and
                    // a failed lookup both end in the catch.
                    try {
                        account = GoogleSignIn.getAccountForExtension(requireContext(), Constants.fitnessOptions)!!.email
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().log("exception in GoogleFit getAccount")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Timber.e(e)
                    }
                    // Navigation happens even after a failure, with an empty string standing in
                    // for the unknown account email.
                    findNavController().navigate(ToChangeGoogleFitAction(account ?: ""))
                }
            }
        }
    }
}
