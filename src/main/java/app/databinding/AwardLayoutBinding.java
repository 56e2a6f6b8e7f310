/*
 * Concrete binding for the leaders row. It finds the root ConstraintLayout and four child views
 * once, hands the children to AwardBinding and registers itself on the root view. It has no
 * variables, so its dirty flag only tracks whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.smiles.view.UserImageView;
import com.smilesbitcoin.smiles.R;

public final class AwardLayoutBinding extends AwardBinding {

    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 is left for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_image, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 2);
        sViewsWithIds.put(R.id.sats, 3);
        sViewsWithIds.put(R.id.award, 4);
    }

    public AwardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private AwardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed from 4 down to 1 to fit the award, sats, title, userImage parameter
        // order. A slot whose view has another type fails with ClassCastException here.
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (UserImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * With no variables to apply, a rebind only clears the pending flag, so hasPendingBindings
     * turns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
