/*
 * Adds spacing and separator lines to a RecyclerView whose rows are told apart by their
 * view-holder class. The paint and the margins are resolved from resources once, at construction.
 * getItemOffsets gives every row side margins, plus a top or bottom gap chosen by holder type.
 * onDraw strokes lines along the top and bottom edges of visible announcements and info pager
 * rows.
 */
package app.ui.navargs

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.StepsTickerViewHolder
import app.activity2.ActivityScreenViewHolder
import app.entry.EntryViewHolder
import app.news.NewsViewHolder
import app.section.SectionViewHolder
import app.ui.screen.ActivityScreenHolder
import com.android.smiles.fragment.activity.adapter.announcements.AnnouncementsPagerViewHolder
import com.android.smiles.fragment.activity.adapter.info.InfoPagerViewHolder
import com.smilesbitcoin.smiles.R
import androidx.core.content.res.ResourcesCompat

class PagerDividerDecoration(resources: Resources): RecyclerView.ItemDecoration() {

    private val separatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These are rounded to whole pixels once and then reused on every layout pass.
     */
    private val marginMedium = resources.getDimensionPixelSize(R.dimen.margin_medium)
    private val margin32 = resources.getDimensionPixelSize(R.dimen.margin_32)
    private val margin16 = resources.getDimensionPixelSize(R.dimen.margin_16)

    init {
        separatorPaint.color = ResourcesCompat.getColor(
            resources,
            R.color.announcements_pager_separator_color,
            null
        )
        // getDimension keeps the fractional stroke width, whereas the margins above are whole
        // pixels.
        separatorPaint.strokeWidth = resources.getDimension(R.dimen.divider_height)
        separatorPaint.style = Paint.Style.STROKE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = marginMedium
        outRect.right = marginMedium
        // Holder types not matched here get only the side margins from this method, plus the
        // last-row gap below.
        when (parent.getChildViewHolder(view)) {
            is NewsViewHolder -> {
                outRect.top = margin16
            }
            is ActivityScreenHolder -> {
                outRect.top = marginMedium
                outRect.bottom = margin32
            }
            is ActivityScreenViewHolder -> {
                outRect.top = marginMedium
            }
            is StepsTickerViewHolder -> {
                outRect.top = margin16
            }
            is SectionViewHolder -> {
                outRect.top = margin32
            }
            is EntryViewHolder -> {
                outRect.top = margin16
            }
        }
        val position = parent.getChildAdapterPosition(view)
        // The last adapter position always ends with margin16 at the bottom, even where an
        // ActivityScreenHolder was given margin32 above. The !! requires an adapter to be
        // attached.
        if (position == parent.adapter!!.itemCount - 1) {
            outRect.bottom = margin16
        }
    }

    // draws separator lines above and below the pager rows
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Loops over every adapter position, not only the laid-out rows; a position with no view
        // holder fails the type check and is skipped.
        val childCount = parent.adapter?.itemCount ?: 0
        if(childCount == 0) {
            return
        }
        val layoutManager = parent.layoutManager as LinearLayoutManager
        for (position in 0 until childCount) {
            val viewHolder = parent.findViewHolderForAdapterPosition(position)
            if((viewHolder is AnnouncementsPagerViewHolder || viewHolder is InfoPagerViewHolder) && position >= layoutManager.findFirstVisibleItemPosition()) {
                val imageView = layoutManager.findViewByPosition(position)
                // A missing view ends the whole draw pass, so no lines are drawn for any later
                // position in that frame.
                if (imageView == null) {
                    return
                }
                // Both lines run from the start padding to measuredWidth minus the end padding,
                // e.g. 16 to 1064 for a 1080 px list with 16 px padding per side.
                c.drawLine(
                    parent.getPaddingStart().toFloat(),
                    imageView.y,
                    (parent.measuredWidth - parent.getPaddingEnd()).toFloat(),
                    imageView.y,
                    separatorPaint
                )
                c.drawLine(
                    parent.getPaddingStart().toFloat(),
                    imageView.y + imageView.measuredHeight,
                    (parent.measuredWidth - parent.getPaddingEnd()).toFloat(),
                    imageView.y + imageView.measuredHeight,
                    separatorPaint
                )
            }
        }
    }

}
