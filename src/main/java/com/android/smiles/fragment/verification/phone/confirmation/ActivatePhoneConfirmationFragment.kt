/*
 * Shows an input with a button, passes the typed text to the view model's submit on each click,
 * and reacts to the view model's events by navigating to the next screen or showing a toast.
 * Injection runs in onCreate before event collection starts. The view binding lives only from
 * onCreateView to onDestroyView.
 */
package com.android.smiles.fragment.verification.phone.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.android.smiles.App
import com.android.smiles.fragment.verification.phone.confirmation.ActivatePhoneConfirmationViewModel.NextScreen
import com.android.smiles.fragment.verification.phone.confirmation.ActivatePhoneConfirmationViewModel.ShowToast
import com.android.smiles.util.coroutine.collectOnLifecycle
import app.databinding.InputToolbarBinding
import kotlinx.coroutines.flow.collectLatest
import navigation.NextScreenDirections

class ActivatePhoneConfirmationFragment : Fragment() {

    private val viewModel by viewModels<ActivatePhoneConfirmationViewModel>()

    /**
     * Null before onCreateView and after onDestroyView, which is why every access goes through ?.
     * instead of a direct call.
     */
    var binding: InputToolbarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputToolbarBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.appComponent.inject(this)

        collectOnLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels the handling of an event that is still in progress when a
            // newer one arrives.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is NextScreen -> {
                        // A user without an id still navigates, passing an empty string. As after
                        // the e-mail check, the main screen starts a new task (no way back here).
                        val direction = NextScreenDirections(event.user.id.toString())
                        findNavController().navigate(direction, ActivityNavigator.Extras.Builder()
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).build())
                    }
                    is ShowToast -> Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.button?.setOnClickListener {
            // The text is read when the button is clicked, not when the listener is set.
            viewModel.submit(binding?.input?.text?.toString().orEmpty())
        }
    }
}
