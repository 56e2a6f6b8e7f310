/*
 * Forwards the end of a coin animation to the container's onAnimationDone callback if one is set;
 * start, repeat and cancel events are ignored.
 */
package app.ui.dialogs

import android.animation.Animator
import com.android.smiles.view.FortNakamotoCoinsAnimationContainer

class CoinAnimatorListener(val container: FortNakamotoCoinsAnimationContainer) : Animator.AnimatorListener {

	override fun onAnimationEnd(animation: Animator) {
		// Read once into a local so the null check and the call use the same value.
		val onAnimationDone = container.onAnimationDone
		if (onAnimationDone != null) {
			onAnimationDone.onAnimationDone()
		}
	}

	override fun onAnimationCancel(animation: Animator) {
	}

	override fun onAnimationRepeat(animation: Animator) {
	}

	override fun onAnimationStart(animation: Animator) {
	}
}
