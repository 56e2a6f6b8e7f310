/*
 * Sets the holder's messageText color to each frame's value, which must be an Int color such as
 * ofArgb produces; every kind value does the same.
 */
package app.welvolin.ui

import android.animation.ValueAnimator

class TextColorAnimationListener(val holder: WelvoLinViewHolder, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> holder.binding.messageText.setTextColor(animation.animatedValue as Int)
            else -> holder.binding.messageText.setTextColor(animation.animatedValue as Int)
        }
    }
}
