/*
 * Shows a bottom sheet that cannot be cancelled, with a single button that starts a SafetyNet
 * reCAPTCHA check. The success and failure callbacks report to a fragment-scoped
 * CaptchaDialogViewModel. The sheet observes that view model's resultLiveData: a null result shows
 * an error toast and leaves the sheet open for another try, and any other value dismisses it.
 */
package com.android.smiles.dialog.bottomsheet.captcha

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.gms.safetynet.SafetyNet
import com.smilesbitcoin.smiles.R
import app.databinding.AbstractButtonBinding
import dialogs.BottomSheetFragment
import recaptcha.CaptchaDialogViewModel
import recaptcha.FailureListener

class CaptchaBottomSheetDialog : BottomSheetFragment() {
    var binding: AbstractButtonBinding? = null

    val viewModel2: CaptchaDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            AbstractButtonBinding.inflate(inflater, container, false)
        // Blocks dismissal by back press or outside touch. onCreateDialog sets the same flag on
        // the dialog itself.
        isCancelable = false
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel2.resultLiveData.observe(viewLifecycleOwner) { result: String? ->
            if (result == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.unknown_error_captcha, Toast.LENGTH_SHORT
                ).show()
            } else {
                dismiss()
            }
        }

        binding?.button?.setOnClickListener { startCaptcha() }
    }

    fun startCaptcha() {
        val viewModel = viewModel2
        val activity = requireActivity()
        // The failure listener is registered with the activity, so the Tasks API removes it when
        // that activity stops.
        SafetyNet.getClient(activity)
            .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(RecaptchaTokenCallback(viewModel))
            .addOnFailureListener(activity, FailureListener(viewModel, 0))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        return dialog
    }
}
