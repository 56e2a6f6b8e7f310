/*
 * Shows affiliate sales in a RecyclerView. createViewModel wraps each AffiliateUserSale in an
 * OrderHistoryItemViewModel, copyItems returns the models sorted newest first, and setItems
 * replaces the stored list. Binding and taps both look sales up by position in that list.
 */
package com.android.smiles.fragment.store.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.adapter.diff.AdapterWithDiffUtil
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.Status
import app.databinding.OrderHistoryItemBinding
import ui.diff.BaseItemViewModel
import ui.diff.BaseViewHolder
import logging.ErrorLogger
import app.orderhistory.OrderHistoryItemViewModel
import app.orderhistory.OrderHistoryViewHolder
import org.joda.time.format.DateTimeFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderHistoryAdapter(
    private val onSaleClick: (AffiliateUserSale) -> Unit
) : AdapterWithDiffUtil<AffiliateUserSale, OrderHistoryItemViewModel, OrderHistoryViewHolder>() {

    private var items: MutableList<OrderHistoryItemViewModel> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        val binding = OrderHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The lambda looks the sale up at tap time, not at creation, so it follows any later list
        // replacement.
        return OrderHistoryViewHolder(binding) { pos ->
            onSaleClick(items[pos].userSale)
        }
    }

    override fun createViewModel(data: AffiliateUserSale): OrderHistoryItemViewModel {
        return OrderHistoryItemViewModel(data)
    }

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        (holder as OrderHistoryViewHolder).bind(items[position])
    }

    override fun getItems(): MutableList<OrderHistoryItemViewModel> = items

    /**
     * Returns a new sorted list and leaves the input alone. sortedWith is stable, so sales with
     * equal timestamps keep their incoming order.
     */
    override fun copyItems(viewModels: List<OrderHistoryItemViewModel>): List<OrderHistoryItemViewModel> {
        return viewModels.sortedWith(
            SaleDateComparator()
        )
    }

    override fun setItems(viewModels: List<OrderHistoryItemViewModel>) {
        // toMutableList copies, so later changes to the caller's list do not reach this adapter.
        this.items = viewModels.toMutableList()
    }

    // Newest sales first: approved sales by completion time, others by creation date
    private class SaleDateComparator : Comparator<OrderHistoryItemViewModel> {
        override fun compare(vm1: OrderHistoryItemViewModel, vm2: OrderHistoryItemViewModel): Int {
            // vm2 is read first, which reverses the order. With vm1 at 2000 ms and vm2 at 1000 ms,
            // compareValues(1000, 2000) is negative, so vm1 sorts ahead. Each non-approved sale
            // needs a non-null creationDate, and an unparsable one counts as 0 and sinks to the
            // end.
            val firstDate = vm2.userSale.run {
                if (status == Status.APPROVED) completedTimestampMillis
                else parseDate(creationDate!!)?.time ?: 0L
            }
            val secondDate = vm1.userSale.run {
                if (status == Status.APPROVED) completedTimestampMillis
                else parseDate(creationDate!!)?.time ?: 0L
            }
            return compareValues(firstDate, secondDate)
        }

        // Tries the Joda pattern first, then falls back to SimpleDateFormat
        private fun parseDate(value: String): Date? {
            return try {
                Date(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSSSSZZ").parseMillis(value))
            } catch (e: Exception) {
                ErrorLogger.d(e)
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.getDefault())
                try {
                    format.parse(value)
                } catch (e2: Exception) {
                    ErrorLogger.d(e2)
                    // Returning null lets the comparator fall back to 0L instead of throwing
                    // mid-sort.
                    null
                }
            }
        }
    }

}
