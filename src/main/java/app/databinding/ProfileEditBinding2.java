/*
 * Declares typed references to the views of a profile editing form. These cover name, email,
 * username, referral and bio inputs with their clear buttons, activity and location cards with
 * checks, and a profile image view. The constructor stores them after the base class is set up,
 * and the static inflate creates the concrete binding from the fragment_profile layout with the
 * default binding component. No variable or setter is declared, so the fields are only for code
 * that reads and writes the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.ProfileUserImageView;
import com.google.android.material.card.MaterialCardView;

public abstract class ProfileEditBinding2 extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public final EditText firstNameInput;

  public final EditText lastNameInput;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * separatorView.
   */
  public final View dividerView;

  public final EditText emailInput;

  public final ImageButton clearEmailButton;

  public final TextView activityLabel;

  public final TextView locationLabel;

  public final View separatorView;

  public final MaterialCardView activityCard;

  public final MaterialCardView locationCard;

  public final ImageView activityCheck;

  public final ImageView locationCheck;

  public final EditText usernameInput;

  public final ImageButton clearUsernameButton;

  public final TextView referralLabel;

  public final EditText referralInput;

  public final ImageButton clearReferralButton;

  /**
   * A ProfileUserImageView rather than a plain ImageView, so its own methods are reachable through
   * this field.
   */
  public final ProfileUserImageView profileImage;

  public final FrameLayout bioFrame;

  public final EditText bioInput;

  public final ImageButton clearBioButton;
  /**
   * Parameters follow the same order as the fields. A concrete subclass must pass each view in
   * this exact position, because the constructor does not check types beyond the declared ones.
   */
  public ProfileEditBinding2(final Object bindingComponent,
                             final View root,
                             final EditText firstNameInput,
                             final EditText lastNameInput,
                             final View dividerView, final EditText emailInput,
                             final ImageButton clearEmailButton,
                             final TextView activityLabel,
                             final TextView locationLabel,
                             final View separatorView,
                             final MaterialCardView activityCard,
                             final MaterialCardView locationCard,
                             final ImageView activityCheck,
                             final ImageView locationCheck,
                             final EditText usernameInput,
                             final ImageButton clearUsernameButton,
                             final TextView referralLabel,
                             final EditText referralInput,
                             final ImageButton clearReferralButton,
                             final ProfileUserImageView profileImage,
                             final FrameLayout bioFrame, final EditText bioInput,
                             final ImageButton clearBioButton) {
    // Zero local observable slots, consistent with the binding having no variables to observe.
    super(bindingComponent, root, 0);
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.dividerView = dividerView;
    this.emailInput = emailInput;
    this.clearEmailButton = clearEmailButton;
    this.activityLabel = activityLabel;
    this.locationLabel = locationLabel;
    this.separatorView = separatorView;
    this.activityCard = activityCard;
    this.locationCard = locationCard;
    this.activityCheck = activityCheck;
    this.locationCheck = locationCheck;
    this.usernameInput = usernameInput;
    this.clearUsernameButton = clearUsernameButton;
    this.referralLabel = referralLabel;
    this.referralInput = referralInput;
    this.clearReferralButton = clearReferralButton;
    this.profileImage = profileImage;
    this.bioFrame = bioFrame;
    this.bioInput = bioInput;
    this.clearBioButton = clearBioButton;
  }

    public static ProfileEditBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_profile, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
