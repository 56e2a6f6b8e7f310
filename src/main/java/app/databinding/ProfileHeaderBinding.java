/*
 * Holds a profile image and two text views, exposing each text view under two names, and declares
 * a UserViewModel variable whose setter a subclass implements. inflate builds the binding from the
 * item_search_people_person layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.UserViewModel;
import com.android.smiles.view.UserProfileImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final UserProfileImageView avatar;
    public final TextView name;
    public final TextView bio;
    // the same views under the names UserProfileBinding2 binds them by
    public final TextView username;
    public final TextView fullName;
    // variables
    public UserViewModel mProfile;

    public ProfileHeaderBinding(Object _bindingComponent,
            View _root, UserProfileImageView avatar,
            TextView name,
            TextView bio) {
        super(_bindingComponent, _root, 1);
        // views
        this.avatar = avatar;
        this.name = name;
        this.bio = bio;
        // username is the same TextView as name, and fullName the same as bio, so text written
        // through either name lands in one view.
        this.username = name;
        this.fullName = bio;
    }

    public abstract void setProfile(UserViewModel profile);

    public static ProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_search_people_person, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
