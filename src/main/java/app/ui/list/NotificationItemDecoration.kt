/*
 * Spaces and separates notification rows in a RecyclerView. getItemOffsets picks margins by view
 * holder class and drops the top gap of button and action rows that follow an item of view type 2.
 * onDraw then paints a grey bar inside the bottom offset of chosen rows.
 */
package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.android.smiles.fragment.notifications.NotificationsAdapter
import com.smilesbitcoin.smiles.R
import kotlin.math.roundToInt

class NotificationItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val marginMedium = context.resources.getDimensionPixelSize(R.dimen.margin_medium)
    val margin16 = context.resources.getDimensionPixelSize(R.dimen.margin_16)
    val margin7 = context.resources.getDimensionPixelSize(R.dimen.margin_7)
    val lineHeight =
        context.resources.getDimensionPixelSize(R.dimen.item_order_history_line_height)
    val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lightestGrey)
        strokeWidth = lineHeight.toFloat()
    }
    /**
     * Scratch rect that onDraw refills for each child; getItemOffsets writes to its parameter of
     * the same name instead.
     */
    val outRect: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Holders of unlisted classes return early and leave outRect as given, including its right
        // edge.
        val holder = parent.getChildViewHolder(view)
        val position = parent.getChildAdapterPosition(view)

        // No top gap right below an item of view type 2.
        when (holder) {
            is SimpleViewHolder -> {
                outRect.bottom = marginMedium
                outRect.top = marginMedium
                outRect.left = marginMedium
            }

            is ThreeButtonViewHolder -> {
                outRect.bottom = margin16

                // Assumes a NotificationsAdapter; any other adapter throws ClassCastException.
                val adapter = parent.adapter as NotificationsAdapter
                // Example: at position 0, the test position - 1 < 0 short-circuits, so
                // getItemViewType(-1) is never called and top is margin16. At position 5, after an
                // item of type 2, top is 0.
                outRect.top =
                    if (position - 1 < 0 || adapter.getItemViewType(position - 1) != 2) margin16 else 0

                outRect.left = marginMedium
            }

            is SingleButtonViewHolder -> {
                outRect.bottom = margin16

                val adapter = parent.adapter as NotificationsAdapter
                outRect.top =
                    if (position - 1 < 0 || adapter.getItemViewType(position - 1) != 2) margin16 else 0

                outRect.left = margin7
            }

            is ActionViewHolder,
            is ChoiceViewHolder -> {
                outRect.bottom = margin16

                val adapter = parent.adapter as NotificationsAdapter
                outRect.top =
                    if (position - 1 < 0 || adapter.getItemViewType(position - 1) != 2) margin16 else 0
                outRect.left = marginMedium
            }

            else -> return
        }
        outRect.right = marginMedium
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, the bars stop at the padding edges and the clip keeps them out of
        // the padded area; otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // Stopping before the last child means the last visible row never gets a bar.
        // SimpleViewHolder rows never get one, and a ThreeButton or Action row gets one only when
        // the next child has the same holder class.
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (holder is SimpleViewHolder ||
                (holder is ThreeButtonViewHolder && (i == childCount - 1 || parent.getChildViewHolder(
                    parent.getChildAt(i + 1)
                ) !is ThreeButtonViewHolder)) ||
                (holder is ActionViewHolder && (i == childCount - 1 || parent.getChildViewHolder(
                    parent.getChildAt(i + 1)
                ) !is ActionViewHolder))
            ) continue

            parent.getDecoratedBoundsWithMargins(child, outRect)

            // translationY keeps the bar on the row while it animates. For example, bottom 400
            // with lineHeight 2 fills 398 to 400, the last pixels of the decorated bounds.
            val bottom = outRect.bottom + child.translationY.roundToInt()
            val top = bottom - lineHeight

            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
        canvas.restore()
    }
}
