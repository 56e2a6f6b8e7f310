/*
 * Abstract binding that exposes the views of one layout: a logo ImageView, a
 * BubbleAnimationOverlayImageView, a LifetimeSatsLineChartView, an arrow ImageView, a divider, a
 * MaterialButtonToggleGroup, a TickerView and two MaterialButtons. It observes no fields. inflate
 * builds it from R.layout.fragment_lifetime_sats through the default binding component, and the
 * data binding library chooses the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.BubbleAnimationOverlayImageView;
import com.android.smiles.view.LifetimeSatsLineChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.robinhood.ticker.TickerView;

public abstract class BalanceBindingBase extends ViewDataBinding {

  public final ImageView logoImage;

  public final BubbleAnimationOverlayImageView bubbleOverlay;

  public final LifetimeSatsLineChartView satsChart;

  public final ImageView arrowImage;

  public final View divider;

  public final MaterialButtonToggleGroup periodToggle;

  public final TickerView balanceTicker;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public BalanceBindingBase(Object listener, View view, ImageView logoImage,
      BubbleAnimationOverlayImageView bubbleOverlay, LifetimeSatsLineChartView satsChart,
      ImageView arrowImage, View divider, MaterialButtonToggleGroup periodToggle,
      TickerView balanceTicker, MaterialButton primaryButton, MaterialButton secondaryButton) {
    // No observed fields, matching localFieldCount of 0. Every view reference is final and set
    // only here.
    super(listener, view, 0);
    this.logoImage = logoImage;
    this.bubbleOverlay = bubbleOverlay;
    this.satsChart = satsChart;
    this.arrowImage = arrowImage;
    this.divider = divider;
    this.periodToggle = periodToggle;
    this.balanceTicker = balanceTicker;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public static final int localFieldCount = 0;

    /**
     * attachToRoot decides whether the inflated view is added to root. With a null root, nothing
     * is attached.
     */
    public static BalanceBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_lifetime_sats, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
