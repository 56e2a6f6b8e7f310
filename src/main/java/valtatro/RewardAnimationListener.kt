/*
 * When the reward animation ends, fades the fragment's overlay image out over 150 ms, passes the
 * end of the fade to OverlayHideAction, and opens a ValtatroRewardDialog with the claim result.
 * Start, cancel and repeat are ignored.
 */
package valtatro

import android.animation.Animator
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.valtatro.OverlayHideAction
import com.android.smiles.repository.valtatro.ValtatroRewardClaimResult
import app.animation.ValtatroRewardDialog

class RewardAnimationListener(private val fragment: ValtatroFragment, private val result: ValtatroRewardClaimResult) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    fragment.run {
      // The context check stops requireContext from throwing once the fragment is detached.
      if (context != null) {
        binding?.overlayImage?.animate()?.apply {
          alpha(0f)
          withEndAction(OverlayHideAction(fragment))
          duration = 150
          start()
        }

        ValtatroRewardDialog(requireContext()).apply {
          rewardDetails = result
          show()
        }
      }
    }
  }

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
