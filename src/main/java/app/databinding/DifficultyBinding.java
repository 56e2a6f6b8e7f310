/*
 * Binds a difficulty chooser: a FrameLayout root with a close icon, three level buttons and a
 * disclaimer, all found by id. No variables are accepted and nothing is written to the views.
 * invalidateAll sets one refresh bit, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.smilesbitcoin.smiles.R;

public final class DifficultyBinding extends ThreeButtonBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.easy_level, 2);
        sViewsWithIds.put(R.id.medium_level, 3);
        sViewsWithIds.put(R.id.hard_level, 4);
        sViewsWithIds.put(R.id.disclaimer, 5);
    }
    /**
     * The root view is kept as a field, and the constructor clears its layout tag.
     */
    public final android.widget.FrameLayout mboundView0;

    public DifficultyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DifficultyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class expects close, disclaimer, easy, hard, medium, so the slots are passed as
        // 1, 5, 2, 4, 3. Any change here must match the base constructor's parameter order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll in the constructor body replaces this all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id.
        return false;
    }
}
