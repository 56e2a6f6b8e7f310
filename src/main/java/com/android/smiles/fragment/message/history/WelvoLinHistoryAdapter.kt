/*
 * Keeps a chat history list sorted by time, with date header rows mixed in, and turns each new
 * batch of messages into RecyclerView change events. addData merges a batch by stable id and sorts
 * the result. It rebuilds the headers only when the set of dates changes or a group's first
 * message changes, then passes the old and new lists to DiffUtil. dateKeys holds the date labels
 * from the last header rebuild, and the next batch is compared against them. getItemViewType and
 * onCreateViewHolder share the numbers 0, 1 and 2 for own messages, other rows and headers.
 */
package com.android.smiles.fragment.message.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.smiles.adapter.diff.AdapterWithDiffUtil
import com.android.smiles.model.response.Message
import app.databinding.AmountBinding
import app.databinding.PriceChartItemBinding
import app.databinding.ToggleBinding
import ui.diff.DiffCallback
import history.DateHeaderBinder
import history.MessageDateHeader
import history.MessageFooterBinder
import history.MessageItem
import welvolin.MessageListItem
import history.MessageViewBinder
import history.ViewBinder

class WelvoLinHistoryAdapter(private val currentUserId: Long) :
    AdapterWithDiffUtil<Message, MessageListItem<*>, ViewBinder>() {

    private var items = mutableListOf<MessageListItem<*>>()
    /**
     * Starts empty, so the first non-empty batch always builds headers.
     */
    private var dateKeys: Set<String> = mutableSetOf()

    override fun getItemViewType(position: Int): Int {
        // Any row that is neither a header nor an own MessageItem gets type 1.
        return when (items[position]) {
            is MessageDateHeader -> 2
            else -> if ((items[position] as? MessageItem)?.isOwnMessage == true) 0 else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBinder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> MessageViewBinder(
                ToggleBinding.inflate(inflater, parent, false)
            )
            1 -> MessageFooterBinder(
                AmountBinding.inflate(inflater, parent, false)
            )
            2 -> DateHeaderBinder(
                PriceChartItemBinding.inflate(inflater, parent, false)
            )
            else -> DateHeaderBinder(
                PriceChartItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun addData(list: List<Message>) {
        // An empty batch returns before any diff is made, so no update is dispatched.
        if (list.isEmpty()) return

        // This copy is taken before items changes, so DiffUtil can compare the list before and
        // after this batch.
        val oldItems = items.toMutableList()
        val newMessageItems = list.map { MessageItem(it, currentUserId) }

        val oldIds = items.map { it.getStableId() }
        val newIds = newMessageItems.map { it.getStableId() }.toSet()

        // Messages that arrive again replace their older copies
        val duplicateIds = oldIds.intersect(newIds)
        // Example: with old ids 1, 2, 3 and a batch of 3, 4, the old 3 is removed, then the new 3
        // and 4 are appended.
        items.removeAll { it.getStableId() in duplicateIds }
        items.addAll(newMessageItems)
        // Sorting here makes the first message in each date group the earliest one, and groupBy
        // keeps that order; the header check below relies on it.
        items = copyItems(items).toMutableList()

        val groupedByDate = items
            .filterIsInstance<MessageItem>()
            .groupBy { it.dateLabel }

        val newDateHeaders = groupedByDate.keys.toSet()
        val headerTimes = items.filterIsInstance<MessageDateHeader>().map { it.getTimestamp() }.toSet()
        // Headers are rebuilt when the set of date labels changes or a group's earliest message
        // has no header at its timestamp. A batch that lands only on existing dates, after their
        // earliest messages, keeps the current headers.
        if (newDateHeaders != dateKeys ||
            groupedByDate.values.any { it.first().getTimestamp() !in headerTimes }
        ) {
            // Every header is dropped and one is made per date group from its earliest message, so
            // a header for a date that no longer has messages also goes.
            items.removeIf { it is MessageDateHeader }
            items.addAll(groupedByDate.values.map { group ->
                MessageDateHeader(group.first().value)
            })
            // This is stored only on a rebuild, so the next batch is compared with the labels that
            // currently have headers.
            dateKeys = newDateHeaders
        }

        // A date header sorts before the messages with the same timestamp
        items = items.sortedWith(
            compareBy<MessageListItem<*>>(
                { it.getTimestamp() },
                { it !is MessageDateHeader }
            )
        ).toMutableList()

        // DiffCallback decides which old and new rows count as the same and as unchanged;
        // calculateDiff runs on the calling thread.
        val diffCallback = DiffCallback(oldItems, items)
        DiffUtil.calculateDiff(diffCallback)
            .dispatchUpdatesTo(this)
    }


    /**
     * Uses the same mapping that addData applies to each incoming message.
     */
    override fun createViewModel(data: Message): MessageListItem<*> = MessageItem(data, currentUserId)

    /**
     * Returns the current list object; addData and setItems assign a new one, so a reference kept
     * from here stops following later changes.
     */
    override fun getItems(): MutableList<MessageListItem<*>> = items

    override fun copyItems(viewModels: List<MessageListItem<*>>): List<MessageListItem<*>> {
        // Returns a new sorted list; rows with equal timestamps keep their input order.
        return viewModels.sortedBy { it.getTimestamp() }
    }

    override fun setItems(d: List<MessageListItem<*>>) {
        // Copies d without notifying the adapter or touching dateKeys, so the next addData still
        // compares with the labels from the last rebuild.
        items = d.toMutableList()
    }
}
