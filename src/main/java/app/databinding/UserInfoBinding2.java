/*
 * Binds a user-info response to an avatar and two text views, the username and a full name.
 * setUserInfo stores the object, sets bit 0x1 and requests a rebind. executeBindings takes a
 * snapshot of the bits and clears them; when bit 0x1 or the invalidate-all bit 0x2 is set, it
 * reads first name, last name and username and writes all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;
import com.android.smiles.model.response.ResponseUserInfo;
import com.android.smiles.view.UserProfileImageView;
import com.smilesbitcoin.smiles.R;
import util.StringHelper;

public final class UserInfoBinding2 extends UserInfoBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the separator is found by id, in slot 4; slots 1 to 3 come from binding tags and
        // the root takes slot 0, for five slots.
        viewIdMap.put(R.id.separator, 4);
    }

    public long dirtyFlags = -1L;

    public UserInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private UserInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order.
        super(bindingComponent, view,
                (UserProfileImageView) bindings[1],
                (View) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.fullNameText.setTag(null);
        // Tagging the root lets the library find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are reset inside the lock, so a change that arrives during the pass causes
            // another pass.
            this.dirtyFlags = 0;
        }
        ResponseUserInfo userInfo = this.userInfo;
        String userInfoFirstName = null;
        String userInfoLastName = null;
        String userInfoUsername = null;
        String fullName = null;
        // Both bits share this one mask, so any change rewrites all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user the three strings stay null.
            if (userInfo != null) {
                userInfoLastName = userInfo.lastname;
                userInfoFirstName = userInfo.firstname;
                userInfoUsername = userInfo.username;
            }
            // The full name is first name, then a single space, then last name, joined in that
            // order by StringHelper.concat.
            fullName = StringHelper.concat(StringHelper.concat(userInfoFirstName, " "), userInfoLastName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole response object goes to the avatar adapter, null included.
            ViewBindings.setUser(this.avatarImage, userInfo);
            TextViewBindingAdapter.setText(this.nameText, userInfoUsername);
            TextViewBindingAdapter.setText(this.fullNameText, fullName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void setUserInfo(ResponseUserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 152 is the same id that setVariable accepts for this object.
        notifyPropertyChanged(152);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type makes the cast throw ClassCastException.
        if (152 == variableId) {
            setUserInfo((ResponseUserInfo) variable);
        } else {
            return false;
        }
        return true;
    }
}
