/*
 * Lists the Bitcoin special campaigns passed in through the navigation arguments and opens the
 * affiliate deal screen for the one tapped. The adapter is built once in onCreate, so it outlives
 * view recreation. The binding lives only from onCreateView to onDestroyView. onViewCreated sets
 * up the toolbar and attaches the adapter, layout manager and spacing decoration to the list.
 */
package com.android.smiles.fragment.store.specials

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.smilesbitcoin.smiles.R
import app.databinding.RecyclerListBinding
import app.specials.ActionToAffiliateDeal
import app.specials.BitcoinSpecialsFragmentArgs
import app.specials.DealSpacingDecoration
import app.specials.DealsAdapter
import auth.nav.LoadingDialogFragment

class BitcoinSpecialsFragment : LoadingDialogFragment() {
        /**
         * Assigned in onCreate, which runs before onViewCreated reads it.
         */
        lateinit var adapter: DealsAdapter

    private val navArgs: BitcoinSpecialsFragmentArgs by navArgs()
    private var binding: RecyclerListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toList turns the campaign array into the adapter's list; tapping an item navigates to
        // the deal screen with that campaign.
        adapter = DealsAdapter(navArgs.campaigns.toList()) { item ->
            findNavController()
                .navigate(
                    ActionToAffiliateDeal(
                        item
                    )
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<RecyclerListBinding>(
            inflater, R.layout.fragment_bitcoin_specials, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the list's reference to it is cleared before the
        // binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setSubtitle(getString(R.string.bitcoin_specials_title))
        binding?.setEnabled(false)
        binding?.toolbar?.title?.gravity = Gravity.CENTER
        // The toolbar title is set to 20sp, a size that follows the user's font scaling.
        binding?.toolbar?.title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

        // Back button
        binding?.toolbar?.icon?.setOnClickListener { requireActivity().onBackPressed() }

        // List
        binding?.recyclerView?.adapter = adapter
       // Vertical by default; each new view gets its own layout manager and spacing decoration
       // because this method runs for every recreated view.
       binding?.recyclerView?.layoutManager =
            LinearLayoutManager(view.context)

        // Item spacing
        binding?.recyclerView?.addItemDecoration(
            DealSpacingDecoration(
                requireContext()
            )
        )
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
