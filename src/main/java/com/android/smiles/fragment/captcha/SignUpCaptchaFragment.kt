/*
 * Shows the same single-button captcha layout for sign-up and moves on to the sign-up screen once
 * verification succeeds. A click calls startCaptchaVerification. A successful SafetyNet response
 * goes to RecaptchaTokenHandler together with the view model, and a failure sets mutableVerified
 * to false. The observer on verified navigates through action_captcha_to_signUpFragment only on
 * true.
 */
package com.android.smiles.fragment.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import auth.nav.LoadingDialogFragment
import app.captcha.nav.SignUpCaptchaViewModel
import com.google.android.gms.safetynet.SafetyNet
import com.smilesbitcoin.smiles.R
import app.databinding.SingleButtonBinding
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import util.CursorUtil

class SignUpCaptchaFragment : LoadingDialogFragment() {

    private val viewModel by viewModels<SignUpCaptchaViewModel>()

    private var binding: SingleButtonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_captcha, container, false, null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener {
            startCaptchaVerification(this)
        }

        // Registered on viewLifecycleOwner so it is removed with the view and does not pile up
        // when the view is recreated.
        viewModel.verified.observe(viewLifecycleOwner) {
            // Comparing with true sends both false and null to the error toast.
            if (it == true)
                CursorUtil.findNavController(this)
                    .navigate(NavigationAction(R.id.action_captcha_to_signUpFragment))
            else
                Toast.makeText(
                    requireContext(),
                    R.string.unknown_error_captcha, Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment outlives its view between onDestroyView and a later
        // onCreateView.
        binding = null
    }


    companion object {
        // Runs the SafetyNet reCAPTCHA check and reports the outcome to the view model.
        fun startCaptchaVerification(fragment: SignUpCaptchaFragment) {
            with(fragment) {
                val model = viewModel
                val activity = requireActivity()
                SafetyNet.getClient(activity).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener {
                        RecaptchaTokenHandler(model)(it)
                    }
                    .addOnFailureListener(activity) {
                        model.mutableVerified.value = false
                    }
            }
        }
    }
}
