/*
 * Shows the amount from a finished withdrawal, read from navigation arguments and formatted as a
 * grouped integer. On view creation it fades in the background. Both buttons close the whole host
 * activity.
 */
package com.android.smiles.fragment.withdrawal_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import java.text.NumberFormat

import app.databinding.WithdrawalSuccessBinding

import w5.WithdrawalSuccessArgs

class WithdrawalSuccessFragment : Fragment() {
    private val navArgs: WithdrawalSuccessArgs by navArgs()

    /**
     * Set in `onCreateView`; every use below goes through safe calls, which do nothing while it is
     * null.
     */
    private var binding: WithdrawalSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding =
            WithdrawalSuccessBinding.inflate(
                inflater, container, false
            )
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `post` runs the fade on a later main-loop pass, after the view is attached, and animates
        // to full opacity from whatever alpha the layout starts at.
        binding?.background?.post { binding?.background?.animate()?.alpha(1f) }

        val args = navArgs
        // Formatting uses the default locale's grouping; for example, 1500000 shows as "1,500,000"
        // in an English locale.
        binding?.numberIndicator?.setNumberText(
            NumberFormat.getIntegerInstance().format(args.satsAmount)
        )

        // Both buttons close the send flow, whose only page this is after the payment.
        binding?.thanksButton?.setOnClickListener { onClick() }
        binding?.backButton?.setOnClickListener { onClick() }
    }

    /**
     * Finishing the activity rather than popping the back stack closes every screen hosted by that
     * activity at once.
     */
    private fun onClick() {
        activity?.finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
