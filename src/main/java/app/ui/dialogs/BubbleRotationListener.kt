/*
 * Copies a Float animated value into an ImageView's rotation in degrees. Every animationType takes
 * the same action, so the type changes nothing.
 */
package app.ui.dialogs

import android.animation.ValueAnimator
import android.widget.ImageView

class BubbleRotationListener(
    private val bubble: ImageView,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                val value = animation.animatedValue as Float
                bubble.rotation = value
            }
            else -> {
                val value = animation.animatedValue as Float
                bubble.rotation = value
            }
        }
    }
}
