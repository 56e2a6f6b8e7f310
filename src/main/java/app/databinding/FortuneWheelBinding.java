/*
 * Declares the view references and FortuneWheelViewModel variable of the fortune wheel screen for
 * data binding. It also offers a static inflate that creates the concrete binding from the
 * fragment_fortune_wheel layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.dialog.bottomsheet.fortunewheel.FortuneWheelViewModel;
import com.android.smiles.fortunewheel.FortuneWheelView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FortuneWheelBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  /**
   * Not assigned in this class. setViewModel is abstract, so the concrete subclass decides when to
   * store a value here and rebind.
   */
  public FortuneWheelViewModel viewModel;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final MaterialCardView wheelCard;

  public final FortuneWheelView fortuneWheel;

  public final FrameLayout wheelContainer;

  /**
   * The nested binding of an included layout, typed as BlurBinding2 rather than as a plain view.
   */
  public final BlurBinding2 coinsBinding;

  public final MaterialCardView infoCard;

  public final FrameLayout disclaimerContainer;

  public final MaterialButton spinButton;

  public final FrameLayout progressContainer;
  /**
   * Arguments must follow this parameter order, which a concrete subclass fills from its mapped
   * slots. Fields are assigned one to one with no checks.
   */
  public FortuneWheelBinding(final Object bindingComponent,
                             final View root,
                             final TextView titleText,
                             final TextView subtitleText,
                             final ImageView leftIcon,
                             final ImageView rightIcon,
                             final TextView firstLabel, final TextView secondLabel,
                             final MaterialCardView wheelCard,
                             final FortuneWheelView fortuneWheel,
                             final FrameLayout wheelContainer,
                             final BlurBinding2 coinsBinding,
                             final MaterialCardView infoCard,
                             final FrameLayout disclaimerContainer,
                             final MaterialButton spinButton,
                             final FrameLayout progressContainer) {
    // Two local observable slots are reserved, so the subclass can register up to two observables
    // with updateRegistration.
    super(bindingComponent, root, 2);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.wheelCard = wheelCard;
    this.fortuneWheel = fortuneWheel;
    this.wheelContainer = wheelContainer;
    this.coinsBinding = coinsBinding;
    this.infoCard = infoCard;
    this.disclaimerContainer = disclaimerContainer;
    this.spinButton = spinButton;
    this.progressContainer = progressContainer;
  }

  /**
   * The parameter is named ViewModel in capitals, so inside an implementation the field must be
   * qualified as this.viewModel to avoid confusion.
   */
  public abstract void setViewModel(final FortuneWheelViewModel ViewModel);

    public static FortuneWheelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default DataBindingComponent, which DataBindingUtil holds globally.
        // attachToRoot decides whether the view is added to root.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_fortune_wheel, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
