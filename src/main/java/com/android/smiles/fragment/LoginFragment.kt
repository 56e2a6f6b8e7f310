/*
 * Collects an email address and sends it, together with the captcha code from the navigation
 * arguments, as an account-recovery request. A 200 status moves on to the confirmation-code
 * screen. The request runs in a coroutine on the fragment's lifecycle scope, and failures are
 * logged and shown as a toast.
 */
package com.android.smiles.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.smiles.App
import com.android.smiles.model.request.RequestUserRecoverCaptcha
import com.smilesbitcoin.smiles.R
import app.databinding.EditTextBinding
import app.di.AppComponent
import kotlinx.coroutines.launch
import logging.ErrorLogger
import auth.nav.LoginFragmentArgs
import auth.nav.LoginToEnterConfirmationDirections
import app.api2.SmilesApi2
import app.ads2.SessionManager

class LoginFragment : Fragment() {

    private val navArgs: LoginFragmentArgs by navArgs()

    lateinit var api: SmilesApi2
    lateinit var appHelper: SessionManager

    private var binding: EditTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (App.appComponent as AppComponent).apply {
            api = apiProvider.get()
            appHelper = sessionManagerProvider.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The elvis to Unit lets this expression body keep its Unit return type when binding is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        binding?.button?.setOnClickListener { submit() } ?: Unit

    fun submit() {
        // The text is read once before launching, so the coroutine does not touch the binding,
        // which is nulled in onDestroyView.
        val text = binding?.input?.text.toString()
        lifecycleScope.launch {
            try {
                val response = api
                    .requestRecoverCaptcha(
                        RequestUserRecoverCaptcha(
                            emailAddress = text,
                            response = navArgs.captchaCode
                        )
                    )
                if (response.status?.code == 200) {
                    findNavController().navigate(LoginToEnterConfirmationDirections())
                } else appHelper.showToast(response.status?.message)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                appHelper.showToast(e.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
