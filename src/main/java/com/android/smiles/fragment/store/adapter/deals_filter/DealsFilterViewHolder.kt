/*
 * Hosts a horizontal row of filter toggles inside a list row and keeps its selection in step with
 * the bound state. A tap in the inner adapter writes the new index to the binding's view model and
 * reports it to the listener. bind rebuilds the toggle models only when the label list has
 * changed, then moves the selected flag to the state's selectedIndex.
 */
package com.android.smiles.fragment.store.adapter.deals_filter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.smiles.fragment.store.adapter.deals_filter.adapter.DealFiltersAdapter
import app.databinding.RecyclerBindingBase
import filteritem.FilterItemViewModel
import app.deals.DealsFilterState
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder

class DealsFilterViewHolder(
        binding: RecyclerBindingBase,
        listener: OnFilterSelectedListener,
) : BindingViewHolder<RecyclerBindingBase, ItemViewHolder>(binding) {

    interface OnFilterSelectedListener {
        fun onFilterSelected(position: Int, filterText: String)
    }

    private val filterListener: OnFilterSelectedListener = listener

    private val filtersAdapter = DealFiltersAdapter { filterText, position ->
        binding.mViewModel?.selectedIndex = position
        filterListener.onFilterSelected(position, filterText)
    }

    init {
        val spacingDecoration = FilterSpacingDecoration(binding)

        with(binding.recyclerView) {
            adapter = filtersAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(spacingDecoration)
        }
    }

    override fun bind(viewModel: ItemViewHolder) {
        viewModel as DealsFilterState
        val filters = viewModel.filterLabels

        val adapterItems = filtersAdapter.items
        val currentAdapterFilters = filtersAdapter.filters

        if (currentAdapterFilters != filters) {
            filtersAdapter.filters = filters
            adapterItems.clear()

            // New models mark index 1 as selected, which matches the adapter's default
            // selectedPosition; the steps below then move the selection to the state's index.
            val filterItems = filters.mapIndexed { index, filter ->
                FilterItemViewModel(filter, index == 1)
            }

            adapterItems.addAll(filterItems)
            filtersAdapter.notifyDataSetChanged()
        }

        val selectedIndex = viewModel.selectedIndex

        filtersAdapter.selectedPosition = selectedIndex

        val selectedPosition = filtersAdapter.selectedPosition

        // The current selection is cleared before the new one is set, so at most one toggle
        // appears selected. Property id 114 is the same one the adapter notifies.
        val selectedModel = adapterItems.firstOrNull { it.isSelected }

        selectedModel?.apply {
            isSelected = false
            notifyPropertyChanged(114)
        }

        // selectedPosition must fall inside adapterItems; an empty label list or an out-of-range
        // index makes this lookup throw.
        val newSelectedModel = adapterItems[selectedPosition]

        newSelectedModel.apply {
            isSelected = true
            notifyPropertyChanged(114)
        }

        val filterBinding = binding as RecyclerBindingBase
        filterBinding.setViewModel(viewModel)
        filterBinding.recyclerView.scrollToPosition(0)
    }
}
