/*
 * Animates a DeleteAccountHolder row. Each frame sets the root height from startHeight toward
 * endHeight and turns the icon from startRotation toward 270 degrees, both driven by the
 * animator's Float value.
 */
package app.account.ui

import android.animation.ValueAnimator
import app.databinding.ItemBinding

class HeightRotationListener(
    private val holder: DeleteAccountHolder,
    private val startHeight: Int,
    private val endHeight: Int,
    private val startRotation: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        (holder.binding as ItemBinding).apply {
            val params = root.layoutParams
            // With startHeight 300, endHeight 100 and value 0.25, height is 300 − 0.25 × 200 =
            // 250.
            val height = startHeight - (animatedValue * (startHeight - endHeight))
            params.height = height.toInt()
            icon.rotation = startRotation + (animatedValue * (270F - startRotation))
            root.layoutParams = params
        }
    }
}
