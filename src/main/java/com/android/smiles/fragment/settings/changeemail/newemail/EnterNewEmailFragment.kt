/*
 * Shows a screen where the user enters a new email address, and sends a valid address to
 * smilesApi.requestUpdateEmail when the label is tapped. The fragment inflates the input layout,
 * wires up the back button and title, and observes two view-model LiveData values. A non-null
 * emailChanged opens the confirmation-code screen with that value and the old email from the
 * navigation arguments. A non-null toastMessage is shown as a short toast. validateEmail writes
 * its result into validEmail and errorMessage on the view model.
 */
package com.android.smiles.fragment.settings.changeemail.newemail

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.nav.LoadingDialogFragment
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.Status
import com.smilesbitcoin.smiles.R
import app.databinding.InputBindingBase
import app.email.nav.ActionEnterNewEmailToConfirmationCode
import app.email.nav.EnterNewEmailFragmentArgs
import email.EnterNewEmailViewModel
import kotlinx.coroutines.launch

class EnterNewEmailFragment : LoadingDialogFragment() {
    private val args by navArgs<EnterNewEmailFragmentArgs>()
    /**
     * Every access uses safe calls, so if there is no view, validateEmail reads a null email.
     */
    private var binding: InputBindingBase? = null
    private val viewModel by viewModels<EnterNewEmailViewModel>()
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = InputBindingBase.inflate(inflater, container, false)

        binding?.root?.findViewById<View>(R.id.back)?.setOnClickListener {findNavController().popBackStack()}
        binding?.root?.findViewById<TextView>(R.id.title)?.setText(R.string.email)

        binding?.label?.setOnClickListener { validateEmail() }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.emailChanged.observe(viewLifecycleOwner) {
            it?.run { findNavController()
                    .navigate(
                        ActionEnterNewEmailToConfirmationCode(
                            this,
                            args.oldEmail)
                    )
            }
        }

        viewModel.toastMessage.observe(viewLifecycleOwner) {
            it?.run { Toast
                .makeText(requireContext(), it, Toast.LENGTH_SHORT)
                .show()
            }
        }

        return binding?.root
    }

    /**
     * Validate the email address entered by the user.
     * If the email matches the email pattern, then check it with the user repository.
     */
    fun validateEmail() {
        viewModel.run {
            val email = binding?.inputField?.text?.toString()
            // A null email stores null, just as an invalid address does.
            if (email == null) {
                validEmail.value = email
            } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // The request runs in viewModelScope, so it is not cancelled when only the
                // fragment's view is destroyed.
                viewModelScope.launch {
                    val result = smilesApi.requestUpdateEmail(email)
                    if (result.status == Status.SUCCESS) {
                        validEmail.value = email
                    } else {
                        // On failure the message comes from the response data's status, and it may
                        // be null.
                        validEmail.value = null
                        errorMessage.value =
                            result.data?.status?.message
                    }
                }
            } else {
                validEmail.value = null
            }
        }
    }
}
