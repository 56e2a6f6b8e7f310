/*
 * Shows one toggle per filter model and handles taps itself. The tapped position becomes
 * selectedPosition, the old and new models swap their isSelected flag, and the callback gets the
 * tapped filter's name and index. items and filters are filled by the owning view holder, which
 * compares filters to decide when to rebuild items.
 */
package com.android.smiles.fragment.store.adapter.deals_filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterToggleBinding
import filteritem.FilterItemViewHolder
import filteritem.FilterItemViewModel

class DealFiltersAdapter(
        private val onFilterChanged: (String, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<FilterItemViewModel>()

    var selectedPosition = 1

    var filters: List<String> = listOf()

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position_: Int) {
        val holder = holder_ as FilterItemViewHolder
        val item = items[position_]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return FilterItemViewHolder(
                FilterToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) {
            // Tapping the toggle that is already selected does nothing and fires no callback.
            if (it == selectedPosition) return@FilterItemViewHolder

            val oldPosition = selectedPosition
            selectedPosition = it

            val currentItem = items[oldPosition]
            currentItem.isSelected = false
            currentItem.notifyPropertyChanged(114);

            val newItem = items[selectedPosition]
            newItem.isSelected = true
            newItem.notifyPropertyChanged(114);

            onFilterChanged(items[it].name, it)
            // Both rows are rebound so each holder picks up its model's new flag.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount() = items.size
}
