/*
 * Shows the confirmation screen reached after a payment: the sent amount from the navigation
 * arguments, an animated check mark and a button that closes the hosting activity. Services come
 * from the app component in onCreate. The view binding is inflated in onCreateView and filled in
 * onViewCreated. The binding and the disposables are dropped in onDestroyView.
 */
package com.android.smiles.fragment.welvolin

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.api2.SmilesApi2
import com.android.smiles.App
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.databinding.ActionBindingBase
import app.di.AppComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import welvolin.SatsSentFragmentArgs
import app.ads2.SessionManager

class SatsSentFragment : Fragment() {

    private var binding: ActionBindingBase? = null

    private val args: SatsSentFragmentArgs by navArgs()

    private lateinit var storage: SmilesApi2

    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        storage = appComponent.apiProvider.get()
        val sessionManager: SessionManager = appComponent.sessionManagerProvider.get()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = ActionBindingBase.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val amount = args.amount



        // The amount is used twice: as the quantity that picks the plural form and as the value
        // formatted into it.
        binding?.captionText?.text = resources.getQuantityString(
            R.plurals.n_sats_sent,
            amount,
            amount
        )


        val activity = requireActivity()
        // Masks the UI mode bits to decide whether the dark-theme GIF is loaded instead of the
        // light one.
        val isNightMode = (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        Glide.with(activity)
            .asGif()
            .load(if (isNightMode) R.raw.check_dark270 else R.raw.check270)
            .into(binding!!.iconImage)




        binding?.actionButton?.setOnClickListener {
            // Finishing the activity closes the whole flow instead of popping back, so the amount
            // keypad is not shown again.
            requireActivity().finish()
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // Releasing the binding lets the destroyed view hierarchy go, since the fragment instance
        // can outlive its view.
        binding = null
    }
}
