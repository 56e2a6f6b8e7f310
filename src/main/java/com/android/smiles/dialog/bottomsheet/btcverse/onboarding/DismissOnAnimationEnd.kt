/*
 * Listens to an animator and dismisses the onboarding fragment when the animation ends. Start,
 * cancel and repeat events do nothing.
 */
package com.android.smiles.dialog.bottomsheet.btcverse.onboarding

import android.animation.Animator

internal class DismissOnAnimationEnd(private val fragment: ValtatroOnboardingFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.dismiss()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
