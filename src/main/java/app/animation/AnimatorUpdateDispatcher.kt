/*
 * Writes an animator's current float value into one target each frame, using the kind fixed at
 * construction to pick the target's type and the property that receives the value. Kinds 0 to 5
 * cover a rotation angle, a uniform scale, a vertical translation, two progress values and an
 * alpha. Any other kind passes the target and the animator to CompassViewPlugin.b. AwardDialog
 * uses kind 0 to spin its badge.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.TextView
import scaling.ScaleTargetBase
import com.android.smiles.fortunewheel.FortuneWheelView
import com.android.smiles.view.LineChartView
import com.android.smiles.view.chart.StatsChart
import com.mapbox.maps.plugin.compass.CompassViewPlugin

// Routes animator updates to the owner selected by kind
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Every branch casts target and animatedValue without checking them. The animator must be
     * built with ofFloat, and the target must match the kind, or the frame throws
     * ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val dialog = target as AwardDialog
                val angle = animation.animatedValue as Float
                dialog.binding.setRotationAngle(angle)
            }
            1 -> {
                val view = target as FortuneWheelView
                val progress = animation.animatedValue as Float
                // A null spinIcon skips both writes. The same value goes to X and Y, so the icon
                // scales evenly.
                view.spinIcon?.scaleX = progress
                view.spinIcon?.scaleY = progress
            }
            2 -> {
                val view = target as TextView
                view.translationY = animation.animatedValue as Float
            }
            3 -> {
                val view = target as LineChartView
                view.progress = animation.animatedValue as Float
            }
            4 -> {
                val chart = target as StatsChart
                chart.animationProgress = animation.animatedValue as Float
                // Setting the progress alone does not repaint, so the chart is invalidated to
                // redraw with the new value.
                chart.invalidate()
            }
            5 -> {
                val base = target as ScaleTargetBase
                base.view.setAlpha(animation.animatedValue as Float)
            }
            else -> {
                CompassViewPlugin.b(
                    target as CompassViewPlugin,
                    animation,
                )
            }
        }
    }
}
