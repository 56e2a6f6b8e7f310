package xyz.hanks.library.bang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for SmallBangView (xyz.hanks:smallbang, not served here): a FrameLayout whose
 * likeAnimation pops its content (scale up and back) instead of drawing the library's burst.
 */
class SmallBangView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun likeAnimation() {
        animate().cancel()
        scaleX = 1.2f
        scaleY = 1.2f
        animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
    }
}
