/*
 * Keeps an AWARDS or LEADERBOARD mode for a paged list and switches it as the user scrolls. The
 * scroll listener asks the shared snap helper for the snapped page, maps that page position to a
 * Mode by ordinal and notifies data binding. It then resizes the RecyclerView to the page's
 * measured height, or to wrap content on the leaderboard page, where it also posts a relayout of
 * that page's root.
 */
package com.android.smiles.fragment.activity.adapter.awards_leaderboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import app.databinding.DualListBinding
import app.model.BaseObservableViewModel
import app.ui.screen.AwardsHolder

class AwardsLeaderboardActivityScreenItemViewModel : BaseObservableViewModel(),
    ActivityScreenItem {

    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.AWARDS_LEADERBOARD

    enum class Mode { AWARDS, LEADERBOARD }

    var mode = Mode.AWARDS

    val snapHelper = PagerSnapHelper()

    private val modeHolder = object {
        fun onModeSelected(position: Int) {
            val cs = this@AwardsLeaderboardActivityScreenItemViewModel
            // Page 0 maps to AWARDS and page 1 to LEADERBOARD; a page position of 2 or more would
            // throw here.
            cs.mode = Mode.values()[position]
            // Data-binding property id.
            cs.notifyPropertyChanged(76)
        }
    }

    // Switches the mode whenever the snapped page changes.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at 0, which matches the initial AWARDS mode, so resting on the first page sends
        // no notification.
        private var lastPosition: Int = 0
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int, dy: Int
        ) {
            val sh = this@AwardsLeaderboardActivityScreenItemViewModel.snapHelper
            val layoutManager = recyclerView.layoutManager
            val snapView = if (layoutManager != null) sh.findSnapView(layoutManager) else null
            // Becomes -1 when there is no layout manager or snapped view, and the check below then
            // ignores it.
            val position = if (snapView != null) layoutManager!!.getPosition(snapView) else -1
            if (position >= 0 && position != lastPosition) {
                modeHolder.onModeSelected(position)
                lastPosition = position
                recyclerView.layoutManager?.requestLayout()
                val currentView = recyclerView.layoutManager?.let { sh.findSnapView(it) }
                if (currentView != null) {
                    // Fits the list height to the snapped page as last measured.
                    recyclerView.layoutParams.height = currentView.measuredHeight
                }
                // The leaderboard page overrides the fixed height with wrap content and posts a
                // relayout of its root, so it is measured again after the title view's next pass.
                if (position == Mode.LEADERBOARD.ordinal && currentView != null) {
                    recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val r = recyclerView.getChildViewHolder(currentView) as? AwardsHolder
                    if (r != null) {
                        (r.binding as DualListBinding).title.post { r.binding.root.requestLayout() }
                    }
                }
            }
        }
    }
}
