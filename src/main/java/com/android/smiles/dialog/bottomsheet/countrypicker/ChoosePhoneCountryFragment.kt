/*
 * A bottom sheet that lists the supported countries passed in its arguments under COUNTRIES_KEY.
 * When the user taps one, it reports that country through onCountrySelected and then dismisses
 * itself. The binding exists from onCreateView until onDestroyView, and onCountrySelected is
 * cleared in onDestroy, so the host must set the callback on each new instance.
 */
package com.android.smiles.dialog.bottomsheet.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.smiles.model.supportedcountries.SupportedCountry
import app.databinding.AbstractListBinding
import dialogs.BottomSheetFragment

class ChoosePhoneCountryFragment : BottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the view tree is not held after the
     * view is destroyed.
     */
    private var binding: AbstractListBinding? = null

    var onCountrySelected: ((SupportedCountry) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AbstractListBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onCountrySelected = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or list closes the sheet at once instead of showing an empty
        // list.
        val countries = arguments?.getParcelableArrayList<SupportedCountry>(COUNTRIES_KEY)
        if (countries == null) {
            dismiss()
            return
        }

        binding?.list?.apply {
            // The callback runs before dismiss(), so the host receives the country while this
            // fragment is still attached.
            adapter = CountryPickerAdapter(countries) { country ->
                onCountrySelected?.invoke(country)
                dismiss()
            }
        }

        binding?.list?.layoutManager = LinearLayoutManager(context)
    }

    companion object {
        const val COUNTRIES_KEY = "COUNTRIES_KEY"
    }
}
