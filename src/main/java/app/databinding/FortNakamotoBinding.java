/*
 * Abstract binding for fragment_fort_nakamoto that holds its text, image, card, container and
 * button views, one nested BlurBinding, and a FortNakamotoViewModel variable whose setter
 * subclasses implement. The view fields are final and set once by the constructor, and the base
 * class is sized for two observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.dialog.bottomsheet.fortnakamoto.FortNakamotoViewModel;
import com.android.smiles.view.FortNakamotoCoinsAnimationContainer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FortNakamotoBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0x0;

  public final TextView title;

  public final FortNakamotoCoinsAnimationContainer coinsAnimationContainer;

  public final TextView timeLeftText;

  public final ImageView sponsorLogo;

  public final ImageView infoIcon;

  public final TextView sponsorName;

  public final TextView errorText;

  public final MaterialCardView playCard;

  public final ImageView coinImage;

  public final FrameLayout loadingContainer;

  /**
   * blurLayout is the binding of an included layout, not a view, so the views inside it are
   * reached through this binding.
   */
  public final BlurBinding blurLayout;

  public final MaterialCardView resultCard;

  public final FrameLayout resultContainer;

  public final MaterialButton playButton;

  public final FrameLayout pausedContainer;

  /**
   * Holds the view model; it is null until something assigns it.
   */
  public FortNakamotoViewModel mViewModel;

  public FortNakamotoBinding(Object _bindingComponent, View _root,
      TextView title, FortNakamotoCoinsAnimationContainer coinsAnimationContainer,
      TextView timeLeftText, ImageView sponsorLogo, ImageView infoIcon, TextView sponsorName,
      TextView errorText, MaterialCardView playCard, ImageView coinImage,
      FrameLayout loadingContainer, BlurBinding blurLayout, MaterialCardView resultCard,
      FrameLayout resultContainer, MaterialButton playButton, FrameLayout pausedContainer) {
    // Reserves two observable local field slots in the base class.
    super(_bindingComponent, _root, 2);
    this.title = title;
    this.coinsAnimationContainer = coinsAnimationContainer;
    this.timeLeftText = timeLeftText;
    this.sponsorLogo = sponsorLogo;
    this.infoIcon = infoIcon;
    this.sponsorName = sponsorName;
    this.errorText = errorText;
    this.playCard = playCard;
    this.coinImage = coinImage;
    this.loadingContainer = loadingContainer;
    this.blurLayout = blurLayout;
    this.resultCard = resultCard;
    this.resultContainer = resultContainer;
    this.playButton = playButton;
    this.pausedContainer = pausedContainer;
  }

  public abstract void setViewModel(FortNakamotoViewModel viewModel);

    /**
     * Inflates fragment_fort_nakamoto with the default component and returns it typed as this
     * class; the view joins root only when attachToRoot is true.
     */
    public static FortNakamotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_fort_nakamoto, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
