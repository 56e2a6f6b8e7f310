/*
 * Shows a toolbar and a list of sales through OrderHistoryAdapter, and a tap opens the order
 * details screen with the list title and that sale. The fragment observes the view model's sales
 * and errors, then starts getUserSales from the database first and then the API. Results reach the
 * list only through the sales observer.
 */
package com.android.smiles.fragment.store.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.smiles.App
import com.android.smiles.core.DataSource
import com.smilesbitcoin.smiles.R
import app.databinding.RecyclerToolbarBinding2
import kotlinx.coroutines.launch
import app.orderhistory.ActionOrderHistoryFragmentToOrderDetailsFragment
import app.orderhistory.AffiliateCampaignsViewModel as OrderHistoryViewModel
import app.orderhistory.SpacingItemDecoration

class OrderHistoryFragment : Fragment() {

    /**
     * Set in onCreateView, and every later use goes through ?. so each call is skipped while it is
     * null.
     */
    private var binding: RecyclerToolbarBinding2? = null

    private val viewModel: OrderHistoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerToolbarBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = OrderHistoryAdapter { sale ->
            findNavController().navigate(
                ActionOrderHistoryFragmentToOrderDetailsFragment(getString(R.string.order_history), sale)
            )
        }

        // RecyclerView setup
        val manager = LinearLayoutManager(context)
        binding?.toolbar?.setSelected(false)
        binding?.toolbar?.setText(getString(R.string.order_history))
        binding?.toolbar?.icon?.setOnClickListener { findNavController().navigateUp() }
        binding?.recycler?.layoutManager = manager
        binding?.recycler?.adapter = adapter

        binding?.recycler?.addItemDecoration(
            SpacingItemDecoration(requireContext())
        )

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view registers new observers. Each emission goes to addData.
        viewModel.sales.observe(viewLifecycleOwner) {
            adapter.addData(it)
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            // Null errors are ignored, and any other value is shown as a short toast.
            it?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }

        // Runs in the view model's scope, so the load can outlive this view and still deliver
        // through the sales observer.
        viewModel.viewModelScope.launch {
            viewModel.useCase.getUserSales(DataSource.DATABASE_THEN_API)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
