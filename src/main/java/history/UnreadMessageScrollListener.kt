package history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.smiles.fragment.message.history.WelvoLinHistoryAdapter


class UnreadMessageScrollListener(
    private val onUnreadVisible: (List<Long>) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // subList's end is exclusive, hence last + 1. Keeps own messages not yet read. Any other
        // adapter yields an empty list.
        val unreadIds = (recyclerView.adapter as? WelvoLinHistoryAdapter)
            ?.getItems()
            ?.subList(first, last + 1)
            ?.filterIsInstance<MessageItem>()
            ?.filter { it.isOwnMessage && !it.value.isRead }
            ?.map { it.value.id }
            .orEmpty()

        // Skips the callback when nothing unread is visible.
        if (unreadIds.isNotEmpty()) {
            onUnreadVisible(unreadIds)
        }
    }
}
