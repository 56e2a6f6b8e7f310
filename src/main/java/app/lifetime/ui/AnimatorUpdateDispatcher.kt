/*
 * Applies each frame of a ValueAnimator to one of several UI targets. The kind value decides how
 * target is cast and which property receives the animated value. Kinds 0 and 6 scale a view on
 * both axes and kind 1 rotates. Kinds 2 to 5 set a drawing property and call invalidate so the new
 * value is drawn. Any other kind hands target and the animator to PuckAnimator.a.
 */
package app.lifetime.ui

import android.animation.ValueAnimator
import android.view.View
import com.android.smiles.dialog.bottomsheet.lifetime.LifetimeSatsFragment
import com.android.smiles.fortunewheel.PielView
import com.android.smiles.view.CircularNumberIndicator
import com.android.smiles.view.LifetimeSatsLineChartView
import com.android.smiles.view.ProgressWheel
import com.android.smiles.view.chart.StatsChart
import com.mapbox.maps.plugin.locationcomponent.animators.PuckAnimator
import scaling.ScaleTargetBase
import scaling.ScaleTargetHolder

/**
 * The caller must pair kind with a matching target: a target of the wrong type for its kind throws
 * ClassCastException on the first frame.
 */
class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val fragment = target as LifetimeSatsFragment
                fragment.binding?.logoImage?.scaleX = animation.animatedValue as Float
                fragment.binding?.logoImage?.scaleY = animation.animatedValue as Float
            }
            1 -> {
                val pielView = target as PielView
                // The remainder keeps the rotation below one full turn in magnitude, so an
                // animated value of 725 gives 5 degrees.
                pielView.rotation = (animation.animatedValue as Float) % 360
            }
            2 -> {
                val indicator = target as CircularNumberIndicator
                // The animated value is a fraction of a full circle, so 0.25 becomes a 90 degree
                // sweep.
                indicator.sweepAngle = (animation.animatedValue as Float) * 360f
                indicator.invalidate()
            }
            3 -> {
                val chartView = target as LifetimeSatsLineChartView
                chartView.dotScale = animation.animatedValue as Float
                chartView.invalidate()
            }
            4 -> {
                val wheel = target as ProgressWheel
                // Unlike the other branches, this one casts to Int, so the animator must produce
                // integers, such as one from ofInt; a float animator throws here.
                wheel.progressPercent = animation.animatedValue as Int
                wheel.invalidate()
            }
            5 -> {
                val statsChart = target as StatsChart
                statsChart.animationProgress = animation.animatedValue as Float
                statsChart.invalidate()
            }
            6 -> {
                val holder: ScaleTargetBase = target as ScaleTargetHolder
                val scale = animation.animatedValue as Float
                val targetView: View = holder.view
                targetView.scaleX = scale
                targetView.scaleY = scale
            }
            else -> PuckAnimator.a(target as PuckAnimator, animation)
        }
    }
}
