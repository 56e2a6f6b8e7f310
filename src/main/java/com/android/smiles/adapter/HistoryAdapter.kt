/*
 * Shows a mixed list of balance and shopping history entries in a RecyclerView. getItemViewType
 * gives SHOPPING entries type 0 and all other entries type 1. For type 0, onCreateViewHolder
 * inflates an order-history row, and for type 1 a balance-history row. Taps go from the base
 * holder's listener to a bounds-checked callback that calls onItemClick. setItems sorts the new
 * data newest first and dispatches a DiffUtil diff against the previous list.
 */
package com.android.smiles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BalanceHistoryItemBinding
import app.databinding.OrderHistoryItemBinding
import app.orderhistory.OrderHistoryItemViewModel
import com.android.smiles.fragment.balance.history.BalanceHistoryItem
import com.android.smiles.fragment.balance.history.ShoppingHistoryItem
import com.smilesbitcoin.smiles.R

/**
 * The constructor list is used as given and is not sorted; only setItems sorts.
 */
class HistoryAdapter(
    private var items: List<BalanceHistoryItem<Any?>>,
    private val onItemClick: (BalanceHistoryItem<*>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Registers one click listener on each row root, which reports the holder's current adapter
     * position.
     */
    abstract class HistoryViewHolder(
        binding: ViewDataBinding,
        val onPositionClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: BalanceHistoryItem<Any?>)

        init {
            binding.root.setOnClickListener { 
                // adapterPosition is -1 (NO_POSITION) when the holder is not bound to a position,
                // for example while it is being removed.
                onPositionClick(adapterPosition)
            }
        }
    }

    /**
     * Type used for every non-SHOPPING entry; SHOPPING entries use 0.
     */
    private val orderViewType = 1

    class HistoryItemViewHolder(
        private val binding: BalanceHistoryItemBinding, onPositionClick: (Int) -> Unit
    ) : HistoryViewHolder(binding, onPositionClick) {
        override fun bind(item: BalanceHistoryItem<Any?>) {
            binding.setItem(item)
        }
    }
    
    class OrderHistoryViewHolder(
        private val binding: OrderHistoryItemBinding, onPositionClick: (Int) -> Unit
    ) : HistoryViewHolder(binding, onPositionClick) {
        override fun bind(item: BalanceHistoryItem<Any?>) {
            // The cast relies on this holder being created only for type 0, which goes to SHOPPING
            // entries; any other item would throw ClassCastException.
            val viewModel = OrderHistoryItemViewModel((item as ShoppingHistoryItem).affiliateUserSale)
            viewModel.buildDisplayTexts(binding.root.context)
            binding.viewModel = viewModel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            orderViewType -> {
                val binding = DataBindingUtil.inflate<BalanceHistoryItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.history_item,
                    parent,
                    false
                )
                HistoryItemViewHolder(binding){
                    // Skips -1 and positions beyond the current list, so a tap during an update
                    // never indexes out of range.
                    if (it >= 0 && it < items.size) {
                        onItemClick(items[it])
                    }
                }
            }
            else -> {
                val binding = DataBindingUtil.inflate<OrderHistoryItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_order_history,
                    parent,
                    false
                )
                OrderHistoryViewHolder(binding){
                    if (it >= 0 && it < items.size) {
                        onItemClick(items[it])
                    }
                }
            }

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryViewHolder
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size;

    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            BalanceHistoryItem.Type.SHOPPING -> 0
            else -> orderViewType
        }
    }

    /**
     * This method first sorts the new list of items by date, then calculates the difference between the
     * old and the new list using DiffUtil.
     */
    fun setItems(items: List<BalanceHistoryItem<Any?>>) {
        val oldList = this.items
        // sortedWith returns a new list and leaves the caller's list unchanged.
        val sortedItems = items.sortedWith(DateComparator())
        this.items = sortedItems

        // The old list is captured before replacement, so the synchronous diff compares the
        // previous contents with the new ones.
        DiffUtil.calculateDiff(DiffCallback(oldList, sortedItems)).dispatchUpdatesTo(this)
    }

    class DiffCallback(private val oldItems: List<BalanceHistoryItem<Any?>>, private val newItems: List<BalanceHistoryItem<Any?>>) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Counts as the same item when the runtime class names match and equals() holds.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].javaClass.simpleName == newItems[newItemPosition].javaClass.simpleName &&
                    oldItems[oldItemPosition] == newItems[newItemPosition]


        /**
         * DiffUtil asks this only for pairs that areItemsTheSame accepted; here they must also
         * share the same id.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].javaClass.simpleName == newItems[newItemPosition].javaClass.simpleName &&
                    oldItems[oldItemPosition].id == newItems[newItemPosition].id

    }

    // Orders items newest first
    class DateComparator : Comparator<BalanceHistoryItem<Any?>> {
        /**
         * Swapping the arguments reverses the natural order. With first at 200 ms and second at
         * 100 ms, compareValues(100, 200) is negative, so the later entry sorts first.
         */
        override fun compare(first: BalanceHistoryItem<Any?>, second: BalanceHistoryItem<Any?>): Int =
            compareValues(second.date.time, first.date.time)

    }
}
