/*
 * Lets the user confirm an email address by typing a code that was sent to it. onCreate pulls the
 * API client, the toast helper and the repository from the application component. When the view is
 * ready, it shows the address taken from the navigation arguments and asks the server to send the
 * code. The button calls submit, which sends the code and moves to the congratulations screen on
 * success.
 */
package com.android.smiles.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import app.databinding.EditFieldBinding
import app.di.AppComponent
import app.ads2.SessionManager
import kotlinx.coroutines.launch
import logging.Logger
import app.smiles.callbacks.ActivateEmailArgs as ActivateEmailFragmentArgs
import auth.nav.ActivateEmailToCongratsDirections
import app.api2.SmilesApi2
import smiles.chess.ai.SmilesRepositoryAdapter

class ActivateEmailFragment : Fragment() {
    /**
     * Set in onCreate, so it must not be read before that call.
     */
    lateinit var api: SmilesApi2
    lateinit var appHelper: SessionManager

    private val args: ActivateEmailFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through safe calls.
     */
    private var binding: EditFieldBinding? = null

    lateinit var userRepository: SmilesRepositoryAdapter

    fun submit() {
        val code = binding?.inputText?.text?.toString()
        // Null covers a missing binding as well as an empty field, and either case shows the error
        // toast without any request.
        if (code.isNullOrEmpty()) {
            appHelper.showToast(getString(R.string.confirmation_code_error))
            return
        }

        lifecycleScope.launch {
            try {
                val response = api.activateUser(code)
                // Only a status code of exactly 200 counts as success, and a missing status falls
                // through to the message toast.
                if (response.status?.code == 200) {
                    // A missing first name is passed on as an empty string.
                    val name = response.data?.firstname ?: ""
                    findNavController().navigate(ActivateEmailToCongratsDirections(name))
                } else {
                    appHelper.showToast(response.status?.message)
                }
            } catch (e: Exception) {
                Logger.logError(e)
                appHelper.showToast(e.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Field injection from the application component
        val component = App.appComponent as AppComponent
        api = component.apiProvider.get()
        appHelper = component.appHelperProvider.get()
        userRepository = component.userRepositoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_email, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val email = args.email
        val label = getString(R.string.email_verification_fragment_email, email)
        binding?.labelText?.setText(label)
        binding?.actionButton?.setOnClickListener {
            submit()
        }

        // Runs each time onViewCreated runs, and its result is not checked.
        lifecycleScope.launch {
            userRepository.api.requestEmailActivation(args.email)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed.
        binding = null
    }
}
