/*
 * Handles a tap on a sign-in related settings entry, choosing the behaviour by the action code
 * given at construction. Codes 0 and 1 navigate to the phone activation and appearance screens,
 * code 2 starts a Google sign-in that requests the email, and any other value calls the helper's
 * login. Everything runs in the SettingsFragment's scope, so the sign-in result returns to that
 * fragment's onActivityResult.
 */
package app.settings.actions

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.android.smiles.fragment.settings.SettingsFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.smilesbitcoin.smiles.R

import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SettingsSignInClickListener
(val settingsFragment: SettingsFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        with(settingsFragment) {
            when(action) {
                0 -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_activatePhoneActivity))
                }
                1 -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_appearanceFragment))
                }
                2 -> {
                    // GoogleFit
                    try {
                        // The client uses the default sign-in options plus an email request; the
                        // fragment must match request code 589 to receive the result.
                        GoogleSignIn.getClient(requireContext(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                            .also { client ->
                                startActivityForResult(client.signInIntent, 589)
                            }
                    } catch (e: Exception) {
                        // Any failure is logged locally and to Crashlytics, and the user stays on
                        // the settings screen.
                        Timber.e(e)
                        FirebaseCrashlytics.getInstance().log("exception in GoogleFit signIn")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                else -> {
                    appHelper.login()
                }
            }
        }
    }
}
