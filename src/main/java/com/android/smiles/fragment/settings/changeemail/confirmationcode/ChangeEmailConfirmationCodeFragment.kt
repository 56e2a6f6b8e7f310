/*
 * Shows a confirmation-code screen for an email change, filling the layout with the code and new
 * email passed as navigation arguments. Tapping the hint view sends the typed code to the view
 * model's API inside the view model's coroutine scope. The result is written to the view model's
 * confirmation and error live data, which this fragment observes to navigate on success or show
 * the error as a toast.
 */
package com.android.smiles.fragment.settings.changeemail.confirmationcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.smiles.model.Status
import com.smilesbitcoin.smiles.R
import d5.ChangeEmailConfirmationCodeArgs
import d5.ChangeEmailConfirmationCodeViewModel
import d5.EmailConfirmedDirection
import kotlinx.coroutines.launch
import app.databinding.AbstractConfirmationCodeBinding
import auth.nav.LoadingDialogFragment

class ChangeEmailConfirmationCodeFragment : LoadingDialogFragment() {

    private val navArgsLazy by navArgs<ChangeEmailConfirmationCodeArgs>()
    private var binding: AbstractConfirmationCodeBinding? = null
    private val viewModel: ChangeEmailConfirmationCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept in a nullable field so that onConfirmClick can read the typed code
        // later.
        binding = AbstractConfirmationCodeBinding.inflate(inflater, container, false).apply {
            setCode(navArgsLazy.code)
            setNewEmail(navArgsLazy.newEmail)
            // Back and title views are found by id with safe calls, so a layout without them just
            // skips that setup.
            root.findViewById<View>(R.id.back)?.setOnClickListener {
                findNavController().popBackStack()
            }
            root.findViewById<TextView>(R.id.title)?.setText(R.string.email)
            hint.setOnClickListener {
                onConfirmClick()
            }
        }
        // Only true navigates; false leaves the user on this screen to try again.
        viewModel.isConfirmed.observe(viewLifecycleOwner) { isConfirmed ->
            if (isConfirmed) {
                findNavController().navigate(
                    EmailConfirmedDirection(
                        navArgsLazy.newEmail
                    )
                )
            }
        }
        // A null error, as written after a success, shows no toast.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                Toast.makeText(
                    requireContext(), error, Toast.LENGTH_SHORT
                ).show()
            }
        }
        return binding?.root
    }

    fun onConfirmClick() {
        val model = viewModel
        // The code is null only when the binding or its edit field is missing; an empty entry is
        // still sent to the server.
        val code = binding?.codeEdit?.text?.toString()
        if (code == null) {
            model.isConfirmedData.value = false
        } else {
            // The request runs in the view model's scope, so it is not tied to this fragment's
            // view.
            model.viewModelScope.launch {
                val result = model.smilesApi.confirmEmailUpdate(code)
                if (result.status == Status.SUCCESS) {
                    model.isConfirmedData.value = true
                } else {
                    model.isConfirmedData.value = false
                }
                // The error is cleared after a successful attempt; a failure's server message raises
                // the toast below.
                model.errorData.value =
                    if (result.status == Status.SUCCESS) null else result.message ?: result.data?.status?.message
            }
        }
    }
}
