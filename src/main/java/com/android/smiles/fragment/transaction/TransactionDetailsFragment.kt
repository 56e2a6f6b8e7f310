/*
 * Shows one transaction's details as a vertical list driven by TransactionDetailsViewModel's
 * uiState. Each state emitted while the view is STARTED sets the title text and replaces the
 * adapter's items. DiffUtil compares the new items against the previous list, so only changed rows
 * are redrawn. The adapter is created in onViewCreated before collection starts, then attached to
 * the list.
 */
package com.android.smiles.fragment.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.ClickHandler
import app.databinding.ListBindingBase
import app.ui.dialogs.SpacingItemDecoration
import com.smilesbitcoin.smiles.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.transactiondetails.TransactionDetailsAdapter

class TransactionDetailsFragment : Fragment() {
    private val viewModelFactory = SavedStateViewModelFactory()
    /**
     * ownerProducer returns the fragment itself, so the view model is scoped to this fragment.
     */
    private val viewModel: TransactionDetailsViewModel by viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory })

    // data binding
    private var binding: ListBindingBase? = null
    private var adapter: TransactionDetailsAdapter? = null

    // ON CREATE VIEW
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        binding = ListBindingBase.inflate(inflater, parent, false)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    // ON VIEW CREATED
    override fun onViewCreated(rootView: View, state: Bundle?) {
        super.onViewCreated(rootView, state)

        // init adapter
        adapter = TransactionDetailsAdapter()

        // observe view model state change
        lifecycleScope.launch {
            // Collection stops when the view lifecycle falls below STARTED and restarts when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // update screen title
                    binding?.contentBinding?.setToggleText(it.title.resolve(requireContext()))

                    // diff child entities
                    adapter?.also { adapter ->
                        val oldItems = adapter.items
                        val newItems = it.sortedChildEntities

                        // update adapter items set
                        adapter.items = newItems

                        // notify adapter
                        DiffUtil.calculateDiff(TransactionDetailsAdapter.DiffCallback(oldItems, newItems)).dispatchUpdatesTo(adapter)
                    }
                }
            }
        }

        // set click events
        binding?.contentBinding?.icon?.setOnClickListener(ClickHandler(this, 17))

        // init recycler view layout manager
        binding?.listView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        binding?.listView?.adapter = adapter

        // decorate recycler view
        resources.getDimensionPixelSize(R.dimen.margin_medium).also {
            // The same margin_medium size is passed for all four sides of the decoration.
            binding?.listView?.addItemDecoration(SpacingItemDecoration(
                it, it, it, it
            ))
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
