/*
 * Handles taps on the fortune wheel sheet; the action id given at construction picks what a tap
 * does. The spin action runs only when the fragment's view model allows spinning and its countdown
 * has reached zero. It then vibrates, replaces any running animation on the wheel's pie view with
 * an endlessly repeating one, and asks the view model to spin. Any other action id opens the view
 * model's default sponsor URL in the hosting activity, and does nothing if the fragment has no
 * activity or there is no URL.
 */
package com.android.smiles.dialog.bottomsheet.fortunewheel

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.ads2.openLink
import app.lifetime.ui.AnimatorUpdateDispatcher

class FortuneWheelClickListener(
    private val fragment: FortuneWheelFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            ACTION_SPIN -> {
                val viewModel = fragment.viewModel
                val remaining = viewModel.remainingMillis
                
                // A null countdown means the remaining time has not loaded yet, so taps before
                // that do nothing.
                if (viewModel.isSpinEnabled && remaining != null && remaining <= 0L) {
                    fragment.appHelper.vibrate()
                    fragment.binding?.fortuneWheel?.let { wheelView ->
                        val pielView = wheelView.pieView
                        // Cancelling first keeps two animators from driving the same rotation at
                        // once.
                        pielView.animator?.cancel()
                        // Endless fast rotation until the result arrives
                        val animator = ValueAnimator.ofFloat(pielView.rotation, pielView.rotation * 10.0f)
                        pielView.animator = animator
                        animator.repeatMode = ValueAnimator.RESTART
                        animator.repeatCount = ValueAnimator.INFINITE
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.duration = 300L
                        animator.addUpdateListener(AnimatorUpdateDispatcher(pielView, 1))
                        animator.start()
                    }

                    // The view model checks the countdown again and turns spinning off before it
                    // sends the play request.
                    fragment.viewModel.onSpin()
                }
            }
            else -> {
                fragment.activity?.let { activity ->
                    val sponsor = fragment.viewModel.defaultSponsor
                    sponsor?.url?.let { url ->
                        activity.openLink(url)
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_SPIN = 0
    }
}
