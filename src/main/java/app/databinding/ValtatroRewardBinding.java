/*
 * Declares the icon, value, second icon and label views of a reward row for data binding. The
 * concrete subclass receives them through the constructor and fills them from a
 * ValtatroRewardDetails.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.model.valtatro.ValtatroRewardDetails;

/**
 * Base binding for a reward row. Subclasses implement setRewardDetails and hold the value in
 * mRewardDetails.
 */
public abstract class ValtatroRewardBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public ValtatroRewardDetails mRewardDetails;

  public final ImageView iconImage;

  public final TextView valueText;

  public final ImageView secondIcon;

  public final TextView labelText;
  /**
   * Parameter order differs from field order. The second icon comes before the two texts, and
   * bindingComponent comes last, so a caller must match this order exactly.
   */
  public ValtatroRewardBinding(final View root,
                                   final ImageView iconImage,
                                   final ImageView secondIcon,
                                   final TextView valueText,
                                   final TextView labelText,
                                   final Object bindingComponent) {
    // Zero observable slots are reserved, so changes inside the details object are not observed.
    // The views update only when the subclass rebinds after setRewardDetails.
    super(bindingComponent, root, 0);
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.secondIcon = secondIcon;
    this.labelText = labelText;
  }

  public abstract void setRewardDetails(final ValtatroRewardDetails RewardDetails);
}
