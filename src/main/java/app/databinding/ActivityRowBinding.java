/*
 * Binds a row layout with an image and two text views into TextImageBinding's fields and has no
 * variables to push into them. The public constructor maps the views into four slots, and the
 * private one passes slots 1 to 3 to the superclass, tags the root with this binding and schedules
 * one pass through invalidateAll. In that pass, executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class ActivityRowBinding extends TextImageBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs;
     * afterwards only 0x1 is ever set.
     */
    public long mDirtyFlags = -1L;

    public ActivityRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ActivityRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the casts in the private constructor: image is slot 1, activity
        // slot 2, sats slot 3, and slot 0 is the root.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.activity, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.sats, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
