/*
 * Binds an onboarding page: a FrameLayout root with a title, a scrolling description, an image, a
 * button and a skip text, all found by id. Only the button and skip text are passed to the base
 * class, and the other views stay as constructor locals. No variables are accepted, and the
 * binding pass only clears the refresh bit.
 */
package app.databinding;

import android.view.View;

import com.smilesbitcoin.smiles.R;

public final class OnboardingBinding extends ButtonTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.description, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.button, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.skip, 5);
    }
    /**
     * Although declared before mboundView0, this is still set only after the super constructor
     * returns. invalidateAll then replaces the all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root view is kept as a field, and the constructor clears its layout tag.
     */
    public final android.widget.FrameLayout mboundView0;

    public OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the button, and slot 5, the skip text, are passed in the base constructor's
        // order.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        androidx.core.widget.NestedScrollView description = (androidx.core.widget.NestedScrollView) bindings[2];
        android.widget.ImageView image = (android.widget.ImageView) bindings[3];
        android.widget.TextView title = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root view lets the root be mapped back to its binding.
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // No observable is registered, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
