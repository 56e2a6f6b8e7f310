/*
 * Applies a Float from a ValueAnimator each frame to one of four targets chosen by animationType,
 * with 3 and above all taking the last branch. The target is cast on every update, so a mismatched
 * type throws ClassCastException on the first frame.
 */
package app.ui.dialogs

import android.animation.ValueAnimator
import android.widget.TextView
import com.android.smiles.view.LifetimeSatsLineChartView
import fade.FadeTarget
import androidx.core.math.MathUtils
import kotlin.math.roundToInt
import targets.ScaleTargetHolder

class AnimatedValueListener(
    private val target: Any,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                val value = animation.animatedValue as Float
                (target as TextView).alpha = value
            }

            1 -> {
                val tv = target as LifetimeSatsLineChartView

                val value = animation.animatedValue as Float
                // The shadow scales linearly with the value; 1.5 gives 2.4.
                tv.shadowScale = 1.6f * value

                // Fades the shadow out as the animated value grows past 1
                val shadowDrawableAlpha = (MathUtils.clamp(1f - (value - 1f), 0f, 1f) * 255f).roundToInt()

                // For example, 1.5 gives 0.5 times 255, rounded to 128; values up to 1 keep 255,
                // and 2 or more give 0.
                tv.shadowDrawable.alpha = shadowDrawableAlpha
                tv.invalidate()
            }

            2 -> {
                val tv = target as FadeTarget

                val value = animation.animatedValue as Float
                // toInt truncates, so 0.5 gives 127.
                tv.fadeLayer.alpha = (255 * value).toInt()
                tv.fadeProgress = value
            }

            else -> {
                val tv = target as ScaleTargetHolder

                val value = animation.animatedValue as Float
                tv.targetView.alpha = value
            }
        }
    }
}
