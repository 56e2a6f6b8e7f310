/*
 * Shows a button that runs a SafetyNet reCAPTCHA check and then moves on to email confirmation. A
 * tap, or onContinueClick, calls startVerification. On success, StartVerificationCallback
 * validates the token and writes it to mutableCaptchaToken. On failure, mutableCaptchaToken is set
 * to null instead. One observer on captchaToken handles both outcomes: a null token shows an error
 * toast, and any other token navigates forward with the token and the email from the navigation
 * arguments.
 */
package com.android.smiles.fragment.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.nav.LoadingDialogFragment
import app.captcha.nav.CaptchaToActivateEmailConfirmationAction
import app.smiles.callbacks.ActivateEmailArgs as ActivateEmailCaptchaArgs
import com.google.android.gms.safetynet.SafetyNet
import com.smilesbitcoin.smiles.R
import app.databinding.ButtonBinding2

/**
 * Represents the captcha request for account activation
 */
class ActivateEmailCaptchaFragment :  LoadingDialogFragment() {

    private val viewModel: ActivateEmailCaptchaViewModel by viewModels()
    private val navArgs: ActivateEmailCaptchaArgs by navArgs()
    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a null-safe call.
     */
    private var binding: ButtonBinding2? = null

    private fun startVerification() {
        val activity = this.requireActivity()
        // The failure listener is tied to the activity, so it is dropped when the activity stops.
        SafetyNet.getClient(activity).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(StartVerificationCallback(viewModel))
            .addOnFailureListener(activity) {
                // no token: the observer reports the failure
                viewModel.mutableCaptchaToken.value = null
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_activate_email_captcha,
            container,
            false
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.button?.setOnClickListener {
            startVerification()
        }

        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered to this observer.
        viewModel.captchaToken.observe(viewLifecycleOwner, LiveDataObserverAdapter { token ->
            if (token == null)
                Toast.makeText(requireContext(), R.string.unknown_error_captcha, Toast.LENGTH_SHORT).show()
            else {
                val nextAction = CaptchaToActivateEmailConfirmationAction(token, navArgs.email)
                findNavController().navigate(nextAction)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep it after the view is gone.
        binding = null
    }

    /**
     * Lets shared click handling start verification without calling the private method directly.
     */
    companion object {
        /** The shared click handler's "continue": starts the reCAPTCHA check. */
        fun onContinueClick(fragment: ActivateEmailCaptchaFragment) = fragment.startVerification()
    }
}
