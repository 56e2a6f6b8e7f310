/*
 * Abstract binding exposing a close ImageView, a banner image, a play button, a sponsor subtext
 * and a title text, observing no fields. Two inflate overloads build it from
 * R.layout.dialog_pregame_sponsor with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PromoBannerBindingBase extends ViewDataBinding {

  public final ImageView closeButton;

  public final ImageView bannerImage;

  public final MaterialButton playButton;

  public final TextView sponsorSubtext;

  public final TextView titleText;

  public PromoBannerBindingBase(Object listener, View view, ImageView closeButton,
      ImageView bannerImage, MaterialButton playButton, TextView sponsorSubtext,
      TextView titleText) {
    super(listener, view, 0);
    this.closeButton = closeButton;
    this.bannerImage = bannerImage;
    this.playButton = playButton;
    this.sponsorSubtext = sponsorSubtext;
    this.titleText = titleText;
  }

  public static final int localFieldCount = 0;

  /**
   * Inflates with no parent and without attaching, leaving it to the caller to add the root view.
   */
  public static PromoBannerBindingBase inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoBannerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Layout params come from root when one is given, and attachToRoot then decides whether the
    // view is added to it.
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_pregame_sponsor, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
