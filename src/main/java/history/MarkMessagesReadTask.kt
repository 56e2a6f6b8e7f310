/*
 * Marks the given message ids as read in the fragment's adapter. For each id it scans the
 * adapter's MessageItem entries, sets isRead on each match and notifies that position so the row
 * redraws.
 */
package history

import com.android.smiles.fragment.message.history.WelvoLinHistoryAdapter
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment


class MarkMessagesReadTask(
    private val fragment: WelvoLinHistoryFragment,
    private val messagesIds: List<Long>
) : Runnable {
    override fun run() {
        with(fragment) {
            val adapter = this.adapter
            // An id with no matching item changes nothing, and a duplicate id repeats the scan and
            // the notifications.
            messagesIds.forEach { messageId ->
                val messages = adapter.getItems().filterIsInstance<MessageItem>()
                    .filter { it.value.id == messageId }
                messages.forEach { messageItem ->
                    messageItem.value.isRead = true
                    adapter.notifyItemChanged(adapter.getItems().indexOf(messageItem))
                }
            }
        }
    }
}
