/*
 * Fills a reward-claim card from a ValtatroRewardClaimResult. setRewardClaim stores the claim,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2, and executeBindings rebinds all
 * three texts when either bit is set. The claim is not registered with updateRegistration, so
 * changes inside it show only after setRewardClaim is called again.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import com.android.smiles.repository.valtatro.ValtatroRewardClaimResult
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat

/**
 * mapBindings fills eight slots: 1 to 3 are the bound texts, 0 is the root frame and 4 to 7 come
 * from the ids in sViewsWithIds.
 */
public class RewardClaimBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RewardClaimBinding(bindingComponent, root, bindings[4] as ImageView?, bindings[6] as ImageView?,
    bindings[7] as LottieAnimationView?, bindings[2] as TextView?, bindings[5] as View?,
    bindings[1] as TextView?, bindings[3] as TextView?) {
  @JvmField
  public val rewardFrame: FrameLayout

  /**
   * Starts as all ones until init's invalidateAll sets it to the refresh bit 0x2.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

  init {
    this.rewardFrame = bindings[0] as FrameLayout
    this.rewardFrame.setTag(null)
    this.actionText.setTag(null)
    this.amountText.setTag(null)
    this.messageText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L
    }
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (107 == variableId) {
      setRewardClaim(variable as ValtatroRewardClaimResult?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setRewardClaim(RewardClaim: ValtatroRewardClaimResult?) {
    this.mRewardClaim = RewardClaim
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(107)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var rewardClaimValtatroReward: ValtatroRewardDetails? = null
    var rewardClaimNumSats: Long = 0
    var rewardClaimValtatroRewardTitle: String? = null
    var rewardClaimValtatroRewardWinningText: String? = null
    var dirtyFlags: Long = 0
    // Taken and zeroed under the lock so a claim set while binding runs triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val rewardClaim = mRewardClaim
    if ((dirtyFlags and 0x3L) != 0L) {
      // With a null claim the sats count stays 0 and both reward texts stay null, so those views
      // are cleared and the action line shows a count of zero.
      if (rewardClaim != null) {
        // read rewardClaim.valtatroReward
        rewardClaimValtatroReward = rewardClaim.valtatroReward
        // read rewardClaim.numSats
        rewardClaimNumSats = rewardClaim.numSats
      }
      if ((dirtyFlags and 0x3L) != 0L) {
        // The reward details are nullable even for a present claim; then title and winning text
        // stay null.
        if (rewardClaimValtatroReward != null) {
          // read rewardClaim.valtatroReward.title
          rewardClaimValtatroRewardTitle = rewardClaimValtatroReward.title
          // read rewardClaim.valtatroReward.winningText
          rewardClaimValtatroRewardWinningText = rewardClaimValtatroReward.winningText
        }
      }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      // The count is formatted in the default locale between a fixed prefix and suffix; the plural
      // form is chosen from numSats cut to Int, e.g. 1500 picks the form for 1500 and shows
      // "1,500" under a US locale.
      this.actionText.setText("\ud83d\udd25 " + actionText.context.resources.getQuantityString(R.plurals.n_sats_string,
              rewardClaimNumSats.toInt(), NumberFormat.getIntegerInstance().format(rewardClaimNumSats)) + " \ud83d\udd25")
      TextViewBindingAdapter.setText(this.amountText, rewardClaimValtatroRewardWinningText)
      TextViewBindingAdapter.setText(this.messageText, rewardClaimValtatroRewardTitle)
    }
  }

  /**
   * Maps the close button, separator, image and Lottie view ids to slots 4 to 7, which the
   * constructor passes to the superclass.
   */
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray
    init {
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.close, 4)
        sViewsWithIds.put(R.id.separator, 5)
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.image, 6)
        sViewsWithIds.put(R.id.lottie_image, 7)
    }
  }
}
