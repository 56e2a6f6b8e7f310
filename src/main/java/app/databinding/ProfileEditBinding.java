package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;
import app.model.AddressField;
import app.model.EmailField;
import app.model.FriendshipDetailsViewModel;
import app.model.NameField;
import app.model.PhoneField;
import app.ui.binding2.ViewBindings;

import com.android.smiles.model.response.ResponseUserInfo;
import com.android.smiles.view.UserProfileImageView;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

/**
 * Binds a FriendshipDetailsViewModel and four field handlers to the profile edit layout. Each bit
 * of mDirtyFlags marks one input as stale, and e() redraws only the views whose mask hits a set
 * bit.
 */
public final class ProfileEditBinding extends ProfileEditFormBinding implements OnClickListener.Listener {

    /**
     * These three layout ids fill slots 19, 20 and 21 of the 22-slot view array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_end_guideline, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.bio_bottom, 21);
    }
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback4;

    /**
     * Every bit starts set, but the constructor's j() call replaces them with 0x40000L, the
     * full-bind bit.
     */
    public long mDirtyFlags = -1L;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The array has 22 slots. Index 0 is the root ConstraintLayout and indexes 1 to 21 are the
        // child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts must follow the superclass parameter order. Neighbouring arguments often share
        // a type (TextView, MaterialButton), so a swapped index still compiles and binds the wrong
        // view.
        super(bindingComponent, root
            , (TextView) bindings[17]
            , (MaterialButton) bindings[13]
            , (TextView) bindings[7]
            , (Barrier) bindings[21]
            , (EditText) bindings[8]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[18]
            , (View) bindings[20]
            , (MaterialButton) bindings[11]
            , (TextView) bindings[6]
            , (Guideline) bindings[19]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (UserProfileImageView) bindings[1]
            );
        // initialize components
        this.headerText.setTag(null);
        this.addButton.setTag(null);
        this.descriptionText.setTag(null);
        this.nameInputText.setTag(null);
        this.usernameText.setTag(null);
        this.usernameInput.setTag(null);
        this.joinedText.setTag(null);
        this.editButton.setTag(null);
        this.friendshipText.setTag(null);
        this.buttonRow.setTag(null);
        this.myFriendButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fullNameText.setTag(null);
        this.acceptButton.setTag(null);
        this.deleteButton.setTag(null);
        this.friendshipButton.setTag(null);
        this.statusText.setTag(null);
        this.summaryText.setTag(null);
        this.userImage.setTag(null);
        // Lets later lookups on the root find this binding.
        root.setTag(R.id.dataBinding, this);
        // Each id from 1 to 6 is a sourceId that onClick switches on. An id with no case does
        // nothing.
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        // Sets the full-bind bit, so the first pass attaches the click listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                FriendshipDetailsViewModel profileState = mProfileState;
                if (profileState != null) {
                    // Setting needsUpdate shows the input views and hides the display views on the
                    // next bind. The 62 passed below is the field id that onChangeProfileState
                    // maps to bit 0x100L.
                    profileState.needsUpdate = true;
                    profileState.y(62);
                    profileState.onNeedsUpdateChanged.invoke(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                NameField profileNameField = mNameField;
                FriendshipDetailsViewModel profileState = mProfileState;
                if (profileNameField != null && profileState != null) {
                    profileNameField.onClick(profileState.user);
                }
                break;
            }
            case 3: {
                PhoneField profilePhoneField = mPhoneField;
                FriendshipDetailsViewModel profileState = mProfileState;
                if (profilePhoneField != null && profileState != null) {
                    profilePhoneField.onClick(profileState.user);
                }
                break;
            }
            case 4: {
                AddressField profileAddressField = mAddressField;
                FriendshipDetailsViewModel profileState = mProfileState;
                if (profileAddressField != null && profileState != null) {
                    profileAddressField.onClick(profileState.user);
                }
                break;
            }
            case 5: {
                EmailField profileEmailField = mEmailField;
                FriendshipDetailsViewModel profileState = mProfileState;
                if (profileEmailField != null && profileState != null) {
                    // Cases 5 and 6 pass details rather than user.
                    profileEmailField.onSave(profileState.details);
                }
                break;
            }
            case 6: {
                EmailField profileEmailField = mEmailField;
                FriendshipDetailsViewModel profileState = mProfileState;
                if (profileEmailField != null && profileState != null) {
                    profileEmailField.onCancel(profileState.details);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FriendshipDetailsViewModel profileState = mProfileState;
        boolean canAccept;
        boolean isOwnProfileCompositeValue;
        String joinedTextProfileState;
        String profileUsername;
        String description;
        boolean canRemove;
        boolean hasFriendship;
        boolean showAddButton;
        boolean notNeedsUpdate;
        String profileFullName;
        boolean needsUpdate;
        ResponseUserInfo userInfo;
        SpannableStringBuilder profileTotalSatsText;
        // 0x7ffe1L covers every profile-state bit plus 0x40000L, but not bits 0x2 to 0x10 from the
        // field setters. Those handlers are only read in onClick, so setting one redraws
        // nothing.
        if ((dirtyFlags & 0x7ffe1L) != 0L) {
            // Each mask is 0x40000L (full bind), plus 0x1L (whole state replaced), plus the bit of
            // one property. For example, 0x50001L = 0x40000L + 0x10000L + 0x1L, where 0x10000L
            // comes from field id 119.
            canAccept = (dirtyFlags & 0x50001L) != 0L && profileState != null ? profileState.canAccept : false;
            if ((dirtyFlags & 0x40021L) != 0L && profileState != null) {
                userInfo = profileState.user;
            } else {
                userInfo = null;
            }
            if ((dirtyFlags & 0x40801L) != 0L && profileState != null) {
                description = profileState.description;
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x40201L) != 0L && profileState != null) {
                joinedTextProfileState = profileState.joinedText;
            } else {
                joinedTextProfileState = null;
            }
            if ((dirtyFlags & 0x60001L) != 0L && profileState != null) {
                canRemove = profileState.canRemove;
            } else {
                canRemove = false;
            }
            if ((dirtyFlags & 0x48001L) != 0L && profileState != null) {
                showAddButton = profileState.showAddButton;
            } else {
                showAddButton = false;
            }
            if ((dirtyFlags & 0x40101L) != 0L) {
                if (profileState != null) {
                    needsUpdate = profileState.needsUpdate;
                } else {
                    needsUpdate = false;
                }
                notNeedsUpdate = !needsUpdate;
            } else {
                needsUpdate = false;
                notNeedsUpdate = false;
            }
            if ((dirtyFlags & 0x41001L) != 0L && profileState != null) {
                profileTotalSatsText = profileState.totalSatsText;
            } else {
                profileTotalSatsText = null;
            }
            if ((dirtyFlags & 0x40401L) != 0L && profileState != null) {
                hasFriendship = profileState.hasFriendship;
            } else {
                hasFriendship = false;
            }
            // 0x44101L covers the isOwnProfile bit 0x4000L and the needsUpdate bit 0x100L, because
            // the edit button depends on both.
            long ownProfileFlags = dirtyFlags & 0x44101L;
            if (ownProfileFlags != 0L) {
                if (profileState != null) {
                    isOwnProfileCompositeValue = profileState.isOwnProfile;
                } else {
                    isOwnProfileCompositeValue = false;
                }
                // marks which branch of the own-profile condition is evaluated below
                if (ownProfileFlags != 0L) {
                    if (isOwnProfileCompositeValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                isOwnProfileCompositeValue = false;
            }
            if ((dirtyFlags & 0x40081L) != 0L && profileState != null) {
                profileUsername = profileState.username;
            } else {
                profileUsername = null;
            }
            if ((dirtyFlags & 0x40041L) != 0L && profileState != null) {
                profileFullName = profileState.fullName;
            } else {
                profileFullName = null;
            }
        } else {
            isOwnProfileCompositeValue = false;
            description = null;
            canAccept = false;
            userInfo = null;
            profileUsername = null;
            profileTotalSatsText = null;
            joinedTextProfileState = null;
            profileFullName = null;
            hasFriendship = false;
            notNeedsUpdate = false;
            canRemove = false;
            showAddButton = false;
            needsUpdate = false;
        }
        // When only isOwnProfile changed, the needsUpdate block above was skipped and left
        // needsUpdate false. Re-reading it here makes the edit button's visibility use the real
        // value.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (profileState != null) {
                needsUpdate = profileState.needsUpdate;
            }
            notNeedsUpdate = !needsUpdate;
        }
        // This equals the earlier local, because neither 0x80000L nor 0x100000L is in the mask.
        long ownProfileFlags = dirtyFlags & 0x44101L;
        // own profile and not being edited
        boolean isOwnProfile = ownProfileFlags != 0L && isOwnProfileCompositeValue ? notNeedsUpdate : false;

        // Listeners are attached only on a full bind. The callbacks are final, so they never need
        // re-attaching.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.headerText.setOnClickListener(mCallback5);
            this.addButton.setOnClickListener(mCallback3);
            this.joinedText.setOnClickListener(mCallback6);
            this.editButton.setOnClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback2);
            this.friendshipButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x48001L) != 0L) {
            ViewBindings.setVisible(this.addButton, showAddButton);
        }
        if ((dirtyFlags & 0x40801L) != 0L) {
            // The description fills both the display text and the edit input.
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.nameInputText, description);
        }
        if ((dirtyFlags & 0x40101L) != 0L) {
            // needsUpdate and its negation toggle each display view against its input counterpart,
            // so exactly one of each pair is visible.
            ViewBindings.setVisible(this.descriptionText, notNeedsUpdate);
            ViewBindings.setVisible(this.nameInputText, needsUpdate);
            ViewBindings.setVisible(this.usernameText, notNeedsUpdate);
            ViewBindings.setVisible(this.usernameInput, needsUpdate);
            ViewBindings.setVisible(this.deleteButton, needsUpdate);
        }
        if ((dirtyFlags & 0x40081L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameText, profileUsername);
            TextViewBindingAdapter.setText(this.usernameInput, profileUsername);
        }
        if (ownProfileFlags != 0L) {
            ViewBindings.setVisible(this.editButton, isOwnProfile);
        }
        if ((dirtyFlags & 0x40401L) != 0L) {
            ViewBindings.setVisible(this.friendshipText, hasFriendship);
            ViewBindings.setVisible(this.friendshipButton, hasFriendship);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            ViewBindings.setVisible(this.buttonRow, canRemove);
        }
        if ((dirtyFlags & 0x40201L) != 0L) {
            TextViewBindingAdapter.setText(this.myFriendButton, joinedTextProfileState);
        }
        if ((dirtyFlags & 0x40041L) != 0L) {
            TextViewBindingAdapter.setText(this.fullNameText, profileFullName);
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            ViewBindings.setVisible(this.acceptButton, canAccept);
        }
        if ((dirtyFlags & 0x42001L) != 0L) {
            // statusText is hidden whenever this mask hits. No property value is read for it.
            ViewBindings.setVisible(this.statusText, false);
        }
        if ((dirtyFlags & 0x41001L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, profileTotalSatsText);
        }
        if ((dirtyFlags & 0x40021L) != 0L) {
            ViewBindings.setUser(this.userImage, userInfo);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile state, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileState((FriendshipDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileState(FriendshipDetailsViewModel ProfileState, int fieldId) {
        // Each known property id ORs in its own bit and returns true. An unknown id sets nothing
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
            // 0x40000L appears in every mask in e().
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final void setPhoneField(PhoneField PhoneField) {
        // Bits 0x2 to 0x10 from these setters appear in no mask in e(). The handler is read only
        // when a click arrives.
        this.mPhoneField = PhoneField;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }
    @Override
    public final void setEmailField(EmailField EmailField) {
        this.mEmailField = EmailField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }
    @Override
    public final void setNameField(NameField NameField) {
        this.mNameField = NameField;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }
    @Override
    public final void setAddressField(AddressField AddressField) {
        this.mAddressField = AddressField;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }
    @Override
    public final void setProfileState(FriendshipDetailsViewModel ProfileState) {
        // The 0 is the local field id that n() routes to onChangeProfileState.
        updateRegistration(0, ProfileState);
        this.mProfileState = ProfileState;
        synchronized(this) {
            // Bit 0x1L is in every property mask in e(), so replacing the state redraws every
            // profile-derived view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (90 == variableId) {
            setPhoneField((PhoneField) variable);
        } else if (91 == variableId) {
            setEmailField((EmailField) variable);
        } else if (93 == variableId) {
            setNameField((NameField) variable);
        } else if (95 == variableId) {
            setAddressField((AddressField) variable);
        } else if (155 == variableId) {
            setProfileState((FriendshipDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
