/*
 * Confirms an email change by showing the new address from the navigation arguments, with a back
 * control that navigates up. It also starts a coroutine that waits and then navigates to the
 * settings screen on its own.
 */
package com.android.smiles.fragment.settings.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.email.ChangeEmailSuccessFragmentArgs
import com.smilesbitcoin.smiles.R
import databinding.ChangeEmailSuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeEmailSuccessFragment : Fragment() {

    private val navArgs: ChangeEmailSuccessFragmentArgs by navArgs()
    private var binding: ChangeEmailSuccessBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ChangeEmailSuccessBinding.inflate(inflater, container, false)
        binding?.root?.findViewById<View>(R.id.back)?.setOnClickListener {
            findNavController()
                .navigateUp()
        }
        binding?.root?.findViewById<TextView>(R.id.title)?.setText(R.string.email)
        binding?.setText(navArgs.newEmail)
        // return to the settings screen after a short pause
        lifecycleScope.launch {
            // The wait is 3000 ms, that is three seconds; the coroutine belongs to the fragment's
            // lifecycleScope, so it is cancelled if the fragment is destroyed first and then never
            // navigates.
            delay(3000)
            // ActionOnlyNavDirections carries only the action id and no arguments, so the settings
            // screen receives nothing from here.
            findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_changeEmailFragmentSuccess_to_settingsFragment))
        }
        return binding?.root
    }
}
