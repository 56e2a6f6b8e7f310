/*
 * Shows a delete-account screen filled from the user passed in the navigation arguments, and asks
 * the server to start account removal when the action button is pressed. onCreate gets the API
 * from the app component and onCreateView inflates the binding. onViewCreated copies the user's
 * fields into the view model before binding it, and onDestroyView drops the binding. The click
 * runs in the fragment's lifecycle scope and shows the loading dialog around the remove request.
 * It moves to the confirmation-code screen only when the response succeeds.
 */
package com.android.smiles.fragment.delete

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.nav.LoadingDialogFragment
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import com.smilesbitcoin.smiles.R
import app.databinding.SingleActionBinding
import app.navigation.ActionDeleteAccountFragmentToDeleteAccountConfirmationCode
import app.navigation.DeleteAccountFragmentArgs
import app.navigation.DeleteAccountViewModel
import app.di.AppComponent
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class DeleteAccountFragment : LoadingDialogFragment() {

    private val viewModel by viewModels<DeleteAccountViewModel>()

    private val navArgs by navArgs<DeleteAccountFragmentArgs>()

    private lateinit var smilesApi: SmilesApi

    var binding: SingleActionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the click listener set in onViewCreated can fire, because smilesApi
        // is lateinit and the click reads it.
        smilesApi = (App.appComponent as AppComponent).smilesApiProvider.get()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_delete_account,
            viewGroup,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set to null once the view is gone so the fragment keeps no reference to destroyed views,
        // which is why every other access uses safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.label?.movementMethod = LinkMovementMethod.getInstance()
        binding?.innerBinding?.text = getString(R.string.delete_smiles_account)
        binding?.innerBinding?.setSelected(false)
        binding?.innerBinding?.title?.gravity = Gravity.CENTER

        // With no user in the arguments, the view model keeps whatever field values it already
        // held.
        navArgs.user?.let {
            viewModel.also { model ->
                model.name = it.firstname + " " + it.lastname
                model.email = it.email.orEmpty()
                model.username = it.username.orEmpty()
                // Creation date is in seconds; only positive values are shown
                model.memberSince = it.creationDate?.toLong()?.takeIf { seconds -> seconds > 0L }?.let { seconds ->
                    SimpleDateFormat("MMMM yyyy").format(Date(seconds * 1000))
                }.orEmpty()
                model.balance = model.appHelper.lastBalance?.toLong() ?: 0L
            }
        }

        binding?.setModel(viewModel)

        binding?.actionButton?.setOnClickListener {
            lifecycleScope.launch {
                showDialog()
                val response = smilesApi.requestUserRemove()
                hideDialog()
                // On failure the dialog is already hidden and the user stays on this screen.
                if (response.isSuccess()) {
                    findNavController().navigate(
                        ActionDeleteAccountFragmentToDeleteAccountConfirmationCode(null)
                    )
                }
            }
        }
    }
}
