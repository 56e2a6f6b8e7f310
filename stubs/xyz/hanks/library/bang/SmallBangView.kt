// Small working replacement for SmallBang (xyz.hanks.library.bang), which isn't served: the
// "like" animation pops the view's children (scale 0.2 to 1.2 to 1) and selects the view.
package xyz.hanks.library.bang

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SmallBangView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun likeAnimation() {
        isSelected = true
        val animators = (0 until childCount).map { getChildAt(it) }.flatMap { child ->
            listOf(
                ObjectAnimator.ofFloat(child, "scaleX", 0.2f, 1.2f, 1f),
                ObjectAnimator.ofFloat(child, "scaleY", 0.2f, 1.2f, 1f),
            )
        }
        AnimatorSet().apply {
            duration = 500
            playTogether(animators)
            start()
        }
    }
}
