/*
 * Declares the views of a profile title bar, a container, two images, a name text and a user
 * profile image, with an AchievementState variable. A concrete subclass implements setUserProfile,
 * and the static inflate builds it from the item_activity_title_bar layout with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.achievement.AchievementState;

import com.android.smiles.view.UserProfileImageView;

public abstract class UserProfileHeaderBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  /**
   * Not assigned in this class. It holds whatever the subclass stores in setUserProfile.
   */
  public AchievementState userProfile;

  public final FrameLayout container;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView nameText;

  public final UserProfileImageView profileImage;
  public UserProfileHeaderBinding(final Object bindingComponent,
                                  final View root,
                                  final FrameLayout container,
                                  final ImageView leftImage,
                                  final ImageView rightImage,
                                  final TextView nameText,
                                  final UserProfileImageView profileImage) {
    // One local observable slot lets the subclass register the profile object for change
    // callbacks.
    super(bindingComponent, root, 1);
    this.container = container;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.nameText = nameText;
    this.profileImage = profileImage;
  }

  public abstract void setUserProfile(final AchievementState UserProfile);

    public static UserProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the globally configured default DataBindingComponent. With attachToRoot false, root
        // only supplies layout parameters.
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_title_bar, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
