/*
 * Shows the account-ready congratulation screen. When the view is created, it plays a short
 * vibration, fills the message with the name from the navigation arguments and attaches a click
 * dispatcher to the action button. The binding lives from onCreateView until onDestroyView.
 */
package com.android.smiles.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import args.AccountReadyArgs
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import app.databinding.ButtonTextBinding2
import app.ads2.SessionManager
import app.earnings.ClickDispatcher
import javax.inject.Inject

class CongratsAccountReadyFragment : Fragment() {

    companion object {
        const val DEFAULT_SATS = 0
    }

    // Dagger.
    @Inject
    lateinit var appHelper: SessionManager
    /**
     * Read from the fragment arguments on first access in onViewCreated.
     */
    private val navArgs: AccountReadyArgs by navArgs()
    private var binding: ButtonTextBinding2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_congrats_account_ready, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Alternating off/on durations in milliseconds.
        val pattern = longArrayOf(
            0, 70, 70, 280
        )
        // Uses appHelper's context, so the injection in onCreate must already have run.
        val v = appHelper.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From API 26 the pattern is wrapped in a VibrationEffect. Older devices use the
        // deprecated call. The repeat index -1 plays the pattern once: wait 0 ms, vibrate 70,
        // pause 70, vibrate 280.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            v.vibrate(VibrationEffect.createWaveform(pattern, -1))
        else @Suppress("DEPRECATION") v.vibrate(pattern, -1)
        // The name from the arguments fills the placeholder in congrats_x.
        binding?.messageText?.text = getString(R.string.congrats_x, navArgs.name)
        binding?.actionButton?.setOnClickListener(ClickDispatcher(this, 16))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no views referenced after the view is destroyed.
        binding = null
    }
}
