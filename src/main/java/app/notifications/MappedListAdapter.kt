/*
 * Maps a list of T into AnnouncementItem pages for a NotificationPageAdapter and records which
 * page the PagerSnapHelper has snapped to. Page taps go through to the subclass's createListener.
 * setItems keeps the raw list, maps it, and updates the adapter only when the mapped list differs,
 * dispatching a DiffUtil result. firstVisiblePosition changes only while scrollListener receives
 * scroll events from a RecyclerView.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.model.BaseObservableViewModel
import app.notifications.page.AnnouncementItem

abstract class MappedListAdapter<T>(val mappingFunction: (T) -> AnnouncementItem) : BaseObservableViewModel() {

    @JvmField protected var items: List<T> = emptyList()
    val adapter = NotificationPageAdapter(listener = object : NotificationPageAdapter.PageListener {
        // createListener is called again on every tap, so a subclass that builds a new listener
        // there gets a fresh one for each click.
        override fun onItemClick(item: AnnouncementItem) = createListener().onItemClick(item)
    })
    val snapHelper = PagerSnapHelper()

    var firstVisiblePosition = 0
    val scrollListener =
        object : RecyclerView.OnScrollListener() {
            var lastPosition = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Resolves to -1 when the RecyclerView has no layout manager or the snap helper
                // finds no snapped view. That value is then ignored.
                val current = recyclerView.layoutManager?.let { snapHelper.findSnapView(it) }?.let { recyclerView.getChildLayoutPosition(it) } ?: -1
                // Only a real change of snapped page is recorded. For example, scrolling within
                // page 2 keeps lastPosition at 2, and snapping to page 3 sets both fields to 3.
                if(current >= 0 && current != lastPosition) {
                    lastPosition = current
                    firstVisiblePosition = lastPosition
                }
            }
        }

    abstract fun createListener(): ItemEventListener

    /** What the list belongs to (a ListOwner); kind 22 of app.account.ui.ClickHandler selects its page. */
    var owner: Any? = null

    /** The page that shows. */
    fun g() = firstVisiblePosition

    fun setItems(value: List<T>) {
        this.items = value

        val adapterItems = value.map(mappingFunction)

        adapter.let {
            val old = it.items
            val new = ArrayList(adapterItems)

            // Uses AnnouncementItem equality element by element. An identical mapped list skips
            // the diff and adapter notifications entirely.
            if(old == new) return

            // The adapter's list is replaced before dispatching, so item counts and bindings read
            // the new list when DiffUtil notifies it.
            it.items = new
            DiffUtil.calculateDiff(PageDiffCallback(old, new)).dispatchUpdatesTo(it)
        }
    }

    interface ItemEventListener {
        fun onItemSelected(position: Int)
        fun onItemClick(item: AnnouncementItem)
    }
}
