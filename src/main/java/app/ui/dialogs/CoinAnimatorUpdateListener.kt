/*
 * On each frame, moves one coin's config from its start to its end position and scale by the
 * animated value, fades the drawable out, then asks the container to redraw.
 */
package app.ui.dialogs

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.android.smiles.view.FortNakamotoCoinsAnimationContainer

class CoinAnimatorUpdateListener(
	val config: FortNakamotoCoinsAnimationContainer.CoinAnimationConfig,
	val drawable: Drawable,
	val container: FortNakamotoCoinsAnimationContainer
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		// The animator must produce Float values or this cast throws; alpha goes from 255 at t=0
		// to 0 at t=1.
		val t = animation.animatedValue as Float
		val endX = config.endX
		val startX = config.startX
		val endY = config.endY
		val startY = config.startY
		drawable.alpha = ((1.0f - t) * 255.0f).toInt()
		// Linear interpolation truncated to Int: startX 100, endX 300 and t 0.25 give 150.
		config.x = startX + ((endX - startX) * t).toInt()
		config.y = startY + ((endY - startY) * t).toInt()
		config.scale = (config.endScale - config.startScale) * t + config.startScale

		container.invalidate()
	}
}
