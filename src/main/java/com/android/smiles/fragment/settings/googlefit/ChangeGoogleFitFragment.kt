/*
 * Shows which Google Fit account is connected and lets the user switch it or disconnect it. The
 * label starts with the email from the navigation arguments. A successful sign-in result with
 * request code 589 replaces the label with the new account's email and marks Fit as connected. If
 * Fit permissions are still missing, it then asks for them with code 784. A granted answer to that
 * request sets the connected flag again.
 */
package com.android.smiles.fragment.settings.googlefit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.args.ChangeGoogleFitFragmentArgs
import com.android.smiles.App
import com.android.smiles.helpers.GoogleFitHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.smilesbitcoin.smiles.R
import app.databinding.ThreeTextBinding
import app.di.AppComponent
import timber.log.Timber
import app.ads2.SessionManager

/**
 * Settings screen for the connected Google Fit account: change it for another or disconnect it.
 */
class ChangeGoogleFitFragment : Fragment() {

    /**
     * Navigation arguments; fitEmail becomes the label shown when the view is first built.
     */
    private val args: ChangeGoogleFitFragmentArgs by navArgs()

    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appHelper: SessionManager

    /**
     * Null until onCreateView runs; the later safe calls skip the label update when there is no
     * view.
     */
    private var binding: ThreeTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appHelper = (App.appComponent as AppComponent).appHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ThreeTextBinding.inflate(inflater, container, false)
        binding?.let {
            // Safe calls mean that if the layout has no title or back view, that step is skipped
            // rather than crashing.
            it.root.findViewById<TextView>(R.id.title)?.setText(R.string.google_fit)
            it.root.findViewById<View>(R.id.back)?.setOnClickListener {
                findNavController().navigateUp()
            }
            it.setLabel(args.fitEmail)
            // Change account: sign out, then sign in again with request code 589 (onActivityResult).
            it.firstText.setOnClickListener(ui.ClickHandler(this, 20))
            // Disconnect: sign out and mark Fit as not connected.
            it.secondText.setOnClickListener(app.account.ui.ClickHandler(this, 14))
            return it.root
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled sign-in, is ignored, so the label
        // and the connected flag stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Google sign-in result
                589 -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // getResult throws ApiException when sign-in failed; the catch below logs
                        // it and leaves the old label in place.
                        val account = task.getResult(ApiException::class.java)
                        binding?.setLabel(account.email)
                        // The flag is set before the permission check, so it is already true even
                        // if the permissions are later denied.
                        appHelper.setGoogleFitConnected(true)

                        // The 784 passed here must match the case in onRequestPermissionsResult,
                        // or the answer is never handled.
                        if (!GoogleFitHelper.FitPermissions.hasFitPermissions(requireContext())) {
                            GoogleFitHelper.FitPermissions.requestFitPermissions(
                                this,
                                784
                            )
                        }

                    } catch (e: Exception) {
                        // Catching Exception also covers failures after sign-in, for example
                        // requireContext throwing when the fragment is detached.
                        Timber.e(e)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Google Fit permissions request
            784 -> {
                // Only the first result is checked; an empty array gives null, which counts as not
                // granted and leaves the flag untouched.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    appHelper.setGoogleFitConnected(true)
                }
            }
        }
    }

}
