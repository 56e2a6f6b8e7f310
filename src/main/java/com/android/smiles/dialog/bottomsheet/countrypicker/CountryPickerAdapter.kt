/*
 * Binds supported countries to rows of three texts: the flag emoji, the display name and the phone
 * code. The view holder reports taps as an adapter position, which is mapped back to the country
 * here and handed to onClick.
 */
package com.android.smiles.dialog.bottomsheet.countrypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.model.supportedcountries.SupportedCountry
import app.databinding.TextTripleBinding
import holders.CountryViewHolder
import java.util.Locale

class CountryPickerAdapter(
    items: ArrayList<SupportedCountry>,
    private val onClick: (SupportedCountry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list instance the caller passed in, exposed as read-only, and both the
     * click mapping and the binding index into it.
     */
    private val items: List<SupportedCountry> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextTripleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding) { position -> onClick.invoke(items.get(position)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CountryViewHolder.
        val binding = (holder as CountryViewHolder).binding
        val country = items.get(position)
        binding.firstText.text = country.flagEmoji
        // Fall back to the localized country name derived from the ISO code
        val name = country.name ?: Locale("", country.countryCode.uppercase(Locale.ROOT)).displayCountry
        // For example, a null name with countryCode "de" builds Locale("", "DE"), whose
        // displayCountry is "Germany" under an English default locale.
        binding.secondText.text = name
        binding.thirdText.text = country.phoneCode
    }
}
