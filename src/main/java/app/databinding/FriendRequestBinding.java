/*
 * Binds one friend request row to a FriendshipViewModel: the avatar shows the request's foreign
 * user, username shows fullName and the sats view shows timeAgo. The item is observed as local
 * field 0, so onFieldChange maps its field ids to flag bits. setItem and invalidateAll also set
 * bits. executeBindings reads and clears the flags under the lock, then refreshes only the views
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.FriendshipViewModel;
import com.android.smiles.model.response.ResponseUserInfo;
import com.android.smiles.model.response.user.friendship.UserFriendship;
import com.android.smiles.view.UserProfileImageView;
import com.smilesbitcoin.smiles.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;

public final class FriendRequestBinding extends UserProfileItemBinding
{
    public static final SparseIntArray includedViews = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        includedViews.put(R.id.accept_btn, 4);
        includedViews.put(R.id.deny_btn, 5);
    }
    
    public FriendRequestBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // Six slots: the root at 0, three tagged views at 1 to 3, and the accept and deny buttons
        // at 4 and 5 from includedViews.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, includedViews));
    }
    
    // Receives the views mapped once by the public constructor.
    private FriendRequestBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (TextView) bindings[5], (UserProfileImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sats.setTag(null);
        this.username.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FriendshipViewModel item = this.item;
        ResponseUserInfo foreignUser = null;
        String fullName;
        String timeAgo;
        // Bits: 0x1 means the item was replaced, 0x2 field id 82, 0x4 field id 106 and 0x8
        // invalidateAll; 0xF means anything changed. Values left null here are not applied,
        // because each write below checks its own mask again.
        if ((dirtyFlags & 0xFL) != 0L) {
            // The avatar mask 0x9 leaves out bits 0x2 and 0x4, so changes to field 82 or 106 never
            // refetch the user. A null item or friendship yields a null user.
            if ((dirtyFlags & 0x9L) != 0L) {
                UserFriendship userFriendship;
                if (item != null) {
                    userFriendship = item.userFriendship;
                }
                else {
                    userFriendship = null;
                }
                if (userFriendship != null) {
                    foreignUser = userFriendship.foreignUser;
                }
                else {
                    foreignUser = null;
                }
            }
            else {
                foreignUser = null;
            }
            // Example: a change to field 82 gives flags 0x2. Since 0x2 & 0xB is non-zero, fullName
            // is read. Since 0x2 & 0xD and 0x2 & 0x9 are zero, timeAgo and the avatar are left
            // untouched.
            fullName = (dirtyFlags & 0xBL) != 0L && item != null ? item.fullName : null;
            timeAgo = (dirtyFlags & 0xDL) != 0L && item != null ? item.timeAgo : null;
        }
        else {
            timeAgo = null;
            fullName = null;
        }
        if ((0x9L & dirtyFlags) != 0x0L) {
            ViewBindings.setUser(this.avatar, foreignUser);
        }
        if ((0xDL & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.sats, timeAgo);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            TextViewBindingAdapter.setText(this.username, fullName);
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final FriendshipViewModel changedItem = (FriendshipViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field ids 82 and 106 mark separate bits, so a change to one refreshes only its own text
        // view.
        if (fieldId == 82) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 106) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void setItem(final FriendshipViewModel item) {
        // Moves the observer registration for local field 0 to the new item before storing it, so
        // field changes from the old item stop arriving.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Reports variable id 155 as changed to any listeners on this binding.
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setItem((FriendshipViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
