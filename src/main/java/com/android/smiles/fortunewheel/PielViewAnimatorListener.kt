/*
 * Tracks a PielView spin: it flags the view as predetermined while animating, then clears the
 * flag, folds rotation into one turn and reports the stopped sector id.
 */
package com.android.smiles.fortunewheel

import android.animation.Animator

class PielViewAnimatorListener(private val pielView: PielView, private val id: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        pielView.predetermined = true
    }

    override fun onAnimationEnd(animator: Animator) {
        pielView.run {
            predetermined = false
            // Keeps rotation within one turn, e.g. 1170f becomes 90f; a negative rotation stays
            // negative.
            rotation = (pielView.rotation) % 360f
            val extFunc = rotateListener
            // The fragment's listener hands the stopped sector to the view model.
            extFunc?.itemSelectedListener?.onItemSelected(id)
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
