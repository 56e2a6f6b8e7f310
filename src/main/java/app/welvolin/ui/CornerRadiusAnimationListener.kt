/*
 * Sets a GradientDrawable's corner radius to each frame's value, which must be a Float such as
 * ofFloat produces; every kind value does the same.
 */
package app.welvolin.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class CornerRadiusAnimationListener(val drawable: GradientDrawable, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> drawable.setCornerRadius(animation.animatedValue as Float)
            else -> drawable.setCornerRadius(animation.animatedValue as Float)
        }
    }
}
