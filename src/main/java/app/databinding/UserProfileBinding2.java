/*
 * Binds a user profile header to a UserViewModel. setProfile registers the model and marks bit
 * 0x1, changes to the model's field 0 or 152 arrive through onFieldChange as 0x1 or 0x2, and
 * invalidateAll sets 0x4. executeBindings reads the model's user once and writes the avatar,
 * username and full name together.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.smiles.model.response.ResponseUserInfo;
import com.android.smiles.view.UserProfileImageView;
import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;
import app.model.UserViewModel;
import util.StringHelper;

public final class UserProfileBinding2 extends ProfileHeaderBinding {

    public long mDirtyFlags;

    public UserProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id map means all four slots come from the layout's binding tags;
        // slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (UserProfileImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.username.setTag(null);
        this.fullName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside the mask 7 used by executeBindings, so the first pass writes all
            // three views.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = true;
        // Only slot 0, where setProfile registers the model, is observed: field 0 sets 0x1 and
        // field 152 sets 0x2. Any other slot or field returns false, so no rebind is requested.
        if (localFieldId != 0) {
            variableSet = false;
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 152) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProfile(UserViewModel profile) {
        // Registering the model under slot 0 before storing it routes its change notifications to
        // onFieldChange.
        this.updateRegistration(0, profile);
        this.mProfile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserViewModel profile = this.mProfile;
        ResponseUserInfo profileUser = null;
        String profileSurname = null;
        String profileUsername = null;
        String formatterConcatOrNullUserNameLastName1 = null;
        String formatterConcatOrNull = null;
        // Mask 7 joins all three bits, so any change refreshes every view; a null profile or null
        // user leaves all strings null, and setUser receives null.
        if ((dirtyFlags & 7L) != 0) {
            profileUser = ((profile) != null) ? profile.user : null;

            if (profileUser != null) {
                formatterConcatOrNull = profileUser.firstname;
                profileSurname = profileUser.lastname;
                profileUsername = profileUser.username;
            }

            // The full name is built in two steps: the first name joined with a space, then that
            // result joined with the last name. How null parts combine depends on
            // StringHelper.concat.
            formatterConcatOrNullUserNameLastName1 = StringHelper.concat(StringHelper.concat(formatterConcatOrNull, " "), profileSurname);
        }

        if ((dirtyFlags & 7L) != 0) {
            ViewBindings.setUser(this.avatar, profileUser);
            TextViewBindingAdapter.setText(this.username, profileUsername);
            TextViewBindingAdapter.setText(this.fullName, formatterConcatOrNullUserNameLastName1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setProfile((UserViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
