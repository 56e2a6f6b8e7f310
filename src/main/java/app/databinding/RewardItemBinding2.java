/*
 * Declares the views of a reward row, an icon and two texts, together with an AnnouncementItem
 * variable. A concrete subclass implements setRewardItem and binds the item to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications.page.AnnouncementItem;

public abstract class RewardItemBinding2 extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  /**
   * Not assigned in this class. It holds whatever the subclass stores in setRewardItem.
   */
  public AnnouncementItem rewardItem;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;
  /**
   * The root comes first and bindingComponent comes last, unlike most sibling bindings.
   */
  public RewardItemBinding2(final View root,
                            final ImageView iconImage, final TextView titleText,
                            final TextView subtitleText,
                            final Object bindingComponent) {
    // Reserves one observable slot, so the subclass can watch one object for changes.
    super(bindingComponent, root, 1);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public abstract void setRewardItem(final AnnouncementItem RewardItem);
}
