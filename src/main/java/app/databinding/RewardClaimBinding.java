/*
 * Abstract binding that holds an icon and a badge image, a Lottie animation, amount, message and
 * action texts and a divider, plus a ValtatroRewardClaimResult variable whose setter subclasses
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.smiles.repository.valtatro.ValtatroRewardClaimResult;

public abstract class RewardClaimBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0x0;

  public final ImageView iconImage;

  public final ImageView badgeImage;

  public final LottieAnimationView animation;

  public final TextView amountText;

  public final View divider;

  public final TextView messageText;

  public final TextView actionText;

  /**
   * Starts null; the constructor never sets it.
   */
  public ValtatroRewardClaimResult mRewardClaim;

  public RewardClaimBinding(Object _bindingComponent, View _root,
      ImageView iconImage, ImageView badgeImage, LottieAnimationView animation, TextView amountText,
      View divider, TextView messageText, TextView actionText) {
    // Zero observable local fields, so the reward claim is not registered for change callbacks in
    // this base.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.animation = animation;
    this.amountText = amountText;
    this.divider = divider;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  public abstract void setRewardClaim(ValtatroRewardClaimResult rewardClaim);
}
