/*
 * Sets either the alpha or the scale of one ImageView from a Float animated value. Types 0 and 1
 * both set alpha, and any other type sets the scale.
 */
package app.ui.dialogs

import android.animation.ValueAnimator
import android.widget.ImageView

class BubbleAlphaListener(
    private val bubble: ImageView,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                val value = animation.animatedValue as Float
                bubble.alpha = value
            }

            1 -> {
                val value = animation.animatedValue as Float
                bubble.alpha = value
            }

            else -> {
                // Both axes get the same value, so the bubble grows evenly; a value of 1 is its
                // normal size.
                bubble.scaleX = animation.animatedValue as Float
                bubble.scaleY = animation.animatedValue as Float
            }
        }
    }
}
