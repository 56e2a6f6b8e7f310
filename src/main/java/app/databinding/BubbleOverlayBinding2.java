/*
 * Abstract binding for the fragment_btcverse_onboarding layout, exposing its overlay image view,
 * close image, continue button, link text and recycler view as final fields set once in the
 * constructor; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.view.BubbleAnimationOverlayImageView;
import com.google.android.material.button.MaterialButton;

public abstract class BubbleOverlayBinding2 extends ViewDataBinding {
  public final BubbleAnimationOverlayImageView bubbleAnimationOverlay;

  public final ImageView closeButton;

  public final MaterialButton continueEndButton;

  public final TextView link;

  public final RecyclerView recyclerView;

  public static final int NO_FLAGS = 0x0;

  public BubbleOverlayBinding2(Object _bindingComponent, View _root,
      BubbleAnimationOverlayImageView bubbleAnimationOverlay, ImageView closeButton,
      MaterialButton continueEndButton, TextView link, RecyclerView recyclerView) {
    // Passes zero observable local fields to the base class.
    super(_bindingComponent, _root, 0);
    this.bubbleAnimationOverlay = bubbleAnimationOverlay;
    this.closeButton = closeButton;
    this.continueEndButton = continueEndButton;
    this.link = link;
    this.recyclerView = recyclerView;
  }

    /**
     * Inflates fragment_btcverse_onboarding through the data binding library with the default
     * component and returns the binding typed as this class; the view is added to root only when
     * attachToRoot is true.
     */
    public static BubbleOverlayBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_btcverse_onboarding, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
