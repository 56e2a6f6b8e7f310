package com.android.smiles.fortunewheel

import android.animation.Animator
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelFragment
import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelViewModel

class PielViewAnimatorListener(private val pielView: PielView, id: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        pielView.predetermined = true
    }

    override fun onAnimationEnd(animator: Animator) {
        pielView.run {
            predetermined = false
            // Folds accumulated spins into one turn, e.g. 1170 becomes 90. Kotlin % keeps the
            // sign, so -450 becomes -90.
            rotation = (pielView.rotation) % 360f
            val extFunc = rotateListener
            extFunc?.itemSelectedListener?.let { selectedListener ->
                with(selectedListener.target as FortuneWheelFragment) {
                    viewModel.run {
                        val sliceValue = sliceValue
                        val winningSponsor = winningSponsor
                        // An event is posted only when exactly one of the two is set. Both null or
                        // both set posts nothing.
                        if (sliceValue == null && winningSponsor != null) {
                            showDialogEventData.i(FortuneWheelViewModel.ShowDialogEvent(true, 0, winningSponsor))
                        } else if (sliceValue != null && winningSponsor == null) {
                            showDialogEventData.i(FortuneWheelViewModel.ShowDialogEvent(false, sliceValue, null))
                        }
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
