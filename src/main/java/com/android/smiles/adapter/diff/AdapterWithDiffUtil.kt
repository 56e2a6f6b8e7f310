/*
 * Base RecyclerView adapter whose rows are view models built from raw data. addData merges new
 * data into the list the subclass holds, replacing items whose ids match. DiffUtil then compares
 * the snapshot taken before the merge with the result and dispatches the row changes.
 */
package com.android.smiles.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.diff.BaseItemViewModel
import ui.diff.BaseViewHolder
import ui.diff.DiffCallback

abstract class AdapterWithDiffUtil<Data, VM : BaseItemViewModel<*>, VH : BaseViewHolder<*, VM>>
    : RecyclerView.Adapter<VH>() {

    abstract fun getItems(): MutableList<VM>
    abstract fun setItems(items: List<VM>)
    abstract fun copyItems(items: List<VM>): List<VM>
    abstract fun createViewModel(data: Data): VM

    final override fun onViewRecycled(holder: VH) {
        holder.clear()
    }

    override fun getItemCount(): Int = getItems().size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItems()[position])
    }

    open fun addData(data: List<Data>) {
        if (data.isEmpty()) return

        val oldItems: List<VM> = getItems().toList()
        val items: List<VM> = data.map { createViewModel(it) }

        // Ids of existing items that are replaced by the new ones.
        val parameters: Set<Long> = (oldItems.map{ it.id }).intersect(items.map{it.id}.toSet())
        // Matched items are dropped and all new ones appended, so a replaced item moves to the
        // end. For example, old ids [1,2,3] plus new [2,4] give [1,3,2,4].
        getItems().removeAll { bs: VM -> bs.id in parameters }
        getItems().addAll(items)
        setItems(copyItems(getItems()).toMutableList())
        DiffUtil.calculateDiff(DiffCallback(oldItems, getItems())).dispatchUpdatesTo(this)
    }
}
