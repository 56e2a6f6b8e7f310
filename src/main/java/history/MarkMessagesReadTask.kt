package history

import com.android.smiles.fragment.message.history.WelvoLinHistoryAdapter
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment

import rf.n_2

class MarkMessagesReadTask(
    private val fragment: WelvoLinHistoryFragment,
    private val messagesIds: List<Long>
) : Runnable {
    /**
     * Cost grows with the number of IDs times the number of items.
     */
    override fun run() {
        with(fragment) {
            val adapter = adapterLazy.value as WelvoLinHistoryAdapter
            messagesIds.forEach { messageId ->
                val messages = n_2.a0(adapter.items)
                    .filter { it.value.id == messageId }
                messages.forEach { messageItem ->
                    messageItem.value.isRead = true
                    adapter.g(adapter.items.indexOf(messageItem))
                }
            }
        }
    }
}
