/*
 * Screen where the user enters a phone number to activate. The view model's state supplies the
 * country list: the first country becomes the default and shows as flag plus dial code in
 * errorText. Tapping that text opens a bottom sheet to pick another country. submitPhoneNumber
 * adds the selected dial code and passes the number to the view model. The view model's events
 * either navigate to the confirmation screen or show a toast. onCreate starts both collectors
 * before any view exists, and onViewCreated triggers load.
 */
package com.android.smiles.fragment.verification.phone.activate

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.api2.SmilesApi2
import com.android.smiles.App
import com.android.smiles.dialog.bottomsheet.countrypicker.ChoosePhoneCountryFragment
import com.android.smiles.model.supportedcountries.SupportedCountry
import com.android.smiles.util.coroutine.collectOnLifecycle
import com.smilesbitcoin.smiles.R
import app.databinding.CodeInputFormBinding
import app.di.AppComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ActivatePhoneFragment : Fragment() {

    private var _binding: CodeInputFormBinding? = null
    private lateinit var viewModelFactory: SmilesApi2
    /**
     * Null outside the onCreateView–onDestroyView window, so every view access goes through safe
     * calls.
     */
    val binding get() = _binding

    var selectedCountry: SupportedCountry? = null

    private val viewModel : ActivatePhoneViewModel by viewModels()


    fun submitPhoneNumber(phoneNumber: String?) {
        // Only input passing PhoneNumberUtils.isGlobalPhoneNumber reaches submit; null or
        // non-matching input shows a toast instead. The chosen country's dial code goes in front,
        // unless the number carries its own '+' code.
        phoneNumber?.takeIf { PhoneNumberUtils.isGlobalPhoneNumber(it) }?.let {
            // With phoneCode "+1" and input "5551234", this submits "+15551234". With no country
            // selected, orEmpty submits the bare input.
            viewModel.submit(if (it.startsWith("+")) it else selectedCountry?.phoneCode.orEmpty() + it)
        } ?: Toast.makeText(context, "Invalid phone number", Toast.LENGTH_SHORT).show()
    }


    private fun showCountryPicker() {
        val countries = viewModel.state.value.countries
        val bottomSheet = ChoosePhoneCountryFragment().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList("COUNTRIES_KEY", ArrayList(countries))
            }
            // Replaces the default country, so the next submit uses this dial code. A later state
            // emission sets it back to the first country.
            onCountrySelected = { country ->
                selectedCountry = country
                binding?.errorText?.text = "${country.flagEmoji} ${country.phoneCode}"
            }
        }
        bottomSheet.show(childFragmentManager, ChoosePhoneCountryFragment::class.java.simpleName)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Field injection: every dependency is resolved, only the first one is kept
        val appComponent = App.appComponent as AppComponent
        viewModelFactory = appComponent.apiProvider.get()
        val injectedService = appComponent.smilesApiProvider.get()
        val fragmentFactory = appComponent.sessionManagerProvider.get()

        lifecycleScope.launch {
            // Events are collected only while resumed. collectLatest cancels an unfinished handler
            // when a newer event arrives.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collectLatest {
                    when (it) {
                        ActivatePhoneViewModel.Success -> {
                            findNavController().navigate(ActionOnlyNavDirections(R.id.action_activatePhone_to_activatePhoneConfirmation))
                        }
                        is ActivatePhoneViewModel.ShowToast -> {
                            // Blank or empty messages are dropped without a toast.
                            it.text.takeIf {
                                it.isNotEmpty() && it.isNotBlank()
                            }?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        collectOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collectLatest {
                // An empty country list sets the label to null and leaves selectedCountry
                // unchanged.
                binding?.errorText?.text = it.countries.firstOrNull()?.let { country ->
                    selectedCountry = country
                    "${country.flagEmoji} ${country.phoneCode}"
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = CodeInputFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including after returning from the back stack.
        viewModel.load()

        binding?.submitButton?.setOnClickListener(ui.ClickHandler(this, 25))
        binding?.codeInputField?.icon?.setOnClickListener {
            binding?.codeInputField?.setText("")
        }
        binding?.errorText?.setOnClickListener {
            showCountryPicker()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. Later binding?. calls from collectors become no-ops.
        _binding = null
    }
}
