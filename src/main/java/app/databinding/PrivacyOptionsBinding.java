/*
 * Binds a privacy choice row, with public and private containers, to an observable EditProfileItem
 * and shows the chosen option through two check icons. setSelectedItem registers the item as
 * observed field 0, stores it and sets dirty bit 1. Changes reported by the item set bit 1 for all
 * properties or bit 4 for property 101, and invalidateAll sets bit 8. executeBindings takes and
 * clears the flags under the lock, then, if bit 1, 4 or 8 is set, reads item.selected and loads a
 * checked or unchecked drawable for badge and verifiedBadge, so exactly one shows checked.
 * setProfile does nothing, so only the selected item drives this view.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.EditProfileItem;
import app.model.NameField;
import resources.DrawableLoader;

import com.smilesbitcoin.smiles.R;

public final class PrivacyOptionsBinding extends ProfileBinding {

    // Maps view ids to their index in the array of bound views
    public static final SparseIntArray indexById = new SparseIntArray();
    // Bit set of bindings that still have to be executed
    public long dirtyFlags = -1;

    static {
        // Indices 1 and 2 are not in this table, but the private constructor still reads os[1] and
        // os[2].
        indexById.put(R.id.title, 3);
        indexById.put(com.smilesbitcoin.smiles.R.id.collapse_arrow, 4);
        indexById.put(com.smilesbitcoin.smiles.R.id.public_container, 5);
        indexById.put(com.smilesbitcoin.smiles.R.id.public_info, 6);
        indexById.put(com.smilesbitcoin.smiles.R.id.private_container, 7);
        indexById.put(com.smilesbitcoin.smiles.R.id.private_info, 8);
    }

    public PrivacyOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root at 0 and indices 1 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, indexById));
    }

    private PrivacyOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (ImageView) os[4], (ImageView) os[2], (FrameLayout) os[7], (ImageView) os[1], (FrameLayout) os[5], (TextView) os[3]);
        ((ConstraintLayout) os[0]).setTag(null);
        // Clears the layout tags on the root and on the two icon views that executeBindings
        // updates.
        this.badge.setTag(null);
        this.verifiedBadge.setTag(null);
        view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside the mask of 13, so the first pass refreshes both icons even when
            // no item has been set.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                // Index 0 is the slot setSelectedItem registers, so only changes from the selected
                // item are handled.
                return onChangeSelectedItem((EditProfileItem) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelectedItem(EditProfileItem editProfileItem, int i) {
        // Field id 0 marks the whole item dirty, and id 101 sets its own bit 4. Any other id
        // returns false, so that change does not request a rebind.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 101) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void setProfile(NameField nameField) {
    }

    @Override
    public final void setSelectedItem(EditProfileItem editProfileItem) {
        // Registering under local field 0 routes the item's property changes to onFieldChange with
        // i equal to 0.
        updateRegistration(0, editProfileItem);
        this.selectedItem = editProfileItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 155, the same id that setVariable routes to this setter.
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditProfileItem editProfileItem = this.selectedItem;
        // 13 covers bits 1, 4 and 8; with none of them set, both drawables stay null and the views
        // are not touched. Example: after setSelectedItem on a clean binding, j is 1, and 1 & 13 =
        // 1, so both icons are reloaded.
        long changedFlags = 13 & j;
        Drawable badgeDrawable;
        Drawable verifiedBadgeDrawable;
        if (changedFlags != 0) {
            boolean z = false;
            // A null item counts as not selected (public), which gives a checked badge (public) and
            // an unchecked verified badge (private).
            if (editProfileItem != null) {
                z = editProfileItem.selected;
            }
            if (changedFlags != 0) {
                j |= z ? 32 : 16;
            }
            Context context = this.badge.getContext();
            if (!z) {
                badgeDrawable = DrawableLoader.load(context, com.smilesbitcoin.smiles.R.drawable.ic_check_checked);
            } else {
                badgeDrawable = DrawableLoader.load(context, com.smilesbitcoin.smiles.R.drawable.ic_check_unchecked);
            }
            boolean b = !z;
            if ((j & 13) != 0) {
                j |= b ? 128 : 64;
            }
            // b is the inverse of z, so verifiedBadge always gets the opposite icon to badge: with
            // selected true, badge is unchecked and verifiedBadge is checked.
            if (!b) {
                verifiedBadgeDrawable = DrawableLoader.load(this.verifiedBadge.getContext(), com.smilesbitcoin.smiles.R.drawable.ic_check_checked);
            } else {
                verifiedBadgeDrawable = DrawableLoader.load(this.verifiedBadge.getContext(), com.smilesbitcoin.smiles.R.drawable.ic_check_unchecked);
            }
        } else {
            badgeDrawable = null;
            verifiedBadgeDrawable = null;
        }
        // Both images are set together when any of the three bits is present, each from a drawable
        // loaded with that view's own context.
        if ((j & 13) != 0) {
            this.badge.setImageDrawable(badgeDrawable);
            this.verifiedBadge.setImageDrawable(verifiedBadgeDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 155 is accepted. The value is cast to EditProfileItem, so another type
        // throws ClassCastException, while null goes straight to setSelectedItem.
        if (155 == variableId) {
            setSelectedItem((EditProfileItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
