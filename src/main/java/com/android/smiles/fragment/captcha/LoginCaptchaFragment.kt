/*
 * Shows a single-button screen that runs a SafetyNet reCAPTCHA check before login and passes the
 * resulting token on to the login destination. A click calls startCaptchaVerification, which
 * writes either the token or null into the view model's mutableCaptchaCode. The observer on
 * captchaCode then navigates with CaptchaToLoginAction or shows an error toast. The binding exists
 * only between onCreateView and onDestroyView.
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
import app.captcha.nav.CaptchaToLoginAction
import captcha.LoginCaptchaViewModel
import com.google.android.gms.safetynet.SafetyNet
import com.smilesbitcoin.smiles.R
import app.databinding.SingleButtonBinding
import util.CursorUtil

class LoginCaptchaFragment : LoadingDialogFragment() {

    /**
     * Scoped to this fragment, so the value survives configuration changes that recreate the view.
     */
    private val viewModel by viewModels<LoginCaptchaViewModel>()

    private var binding: SingleButtonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_captcha into SingleButtonBinding; attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_captcha, container, false, null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener {
            startCaptchaVerification(this)
        }

        // Tied to viewLifecycleOwner so the observer is removed with the view and does not pile up
        // when the view is recreated. A non-null value is the token and becomes the argument of
        // CaptchaToLoginAction.
        viewModel.captchaCode.observe(viewLifecycleOwner) {
            if (it == null)
                Toast.makeText(
                    requireContext(),
                    R.string.unknown_error_captcha, Toast.LENGTH_SHORT
                ).show()
            else
                CursorUtil.findNavController(this).navigate(
                    CaptchaToLoginAction(
                        it
                    )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold on
        // to the destroyed views.
        binding = null
    }

    companion object {
        // Runs the SafetyNet reCAPTCHA check and hands the token (or null on failure) to the view model.
        fun startCaptchaVerification(fragment: LoginCaptchaFragment) {
            with(fragment) {
                val model = viewModel
                val activity = requireActivity()
                SafetyNet.getClient(activity).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener {
                        model.mutableCaptchaCode.value = it.tokenResult
                    }
                    .addOnFailureListener(activity) {
                        model.mutableCaptchaCode.value = null
                    }
            }
        }
    }
}
