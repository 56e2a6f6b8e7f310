/*
 * Sets a GradientDrawable's fill color to each frame's value, which must be an Int color such as
 * ofArgb produces; every kind value does the same.
 */
package app.welvolin.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class ColorAnimationListener(val drawable: GradientDrawable, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> drawable.setColor(animation.animatedValue as Int)
            else -> drawable.setColor(animation.animatedValue as Int)
        }
    }
}
