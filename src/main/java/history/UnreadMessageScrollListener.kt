package history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.smiles.fragment.message.history.WelvoLinHistoryAdapter

import rf.n_2

class UnreadMessageScrollListener(
    private val onUnreadVisible: (List<Long>) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.L0()
        val last = layoutManager.M0()

        // subList's end is exclusive, hence last + 1. Keeps own messages not yet read. Any other
        // adapter yields an empty list.
        val unreadIds = (recyclerView.adapter as? WelvoLinHistoryAdapter)
            ?.items
            ?.subList(first, last + 1)
            ?.let { n_2.a0(it) }
            ?.filter { it.isOwnMessage && !it.value.isRead }
            ?.map { it.value.id }
            .orEmpty()

        // Skips the callback when nothing unread is visible.
        if (unreadIds.isNotEmpty()) {
            onUnreadVisible(unreadIds)
        }
    }
}
