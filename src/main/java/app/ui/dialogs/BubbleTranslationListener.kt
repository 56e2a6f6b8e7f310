/*
 * Copies a Float animated value into an ImageView's vertical translation in pixels. Every
 * animationType moves the view the same way, so the type changes nothing.
 */
package app.ui.dialogs

import android.animation.ValueAnimator
import android.widget.ImageView

class BubbleTranslationListener(
    private val bubble: ImageView,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                val value = animation.animatedValue as Float
                bubble.translationY = value
            }
            else -> {
                val value = animation.animatedValue as Float
                bubble.translationY = value
            }
        }
    }
}
