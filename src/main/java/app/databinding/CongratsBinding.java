/*
 * Binds a congratulations layout: a root LinearLayout holding a title, an image, a follow-up text
 * and a button, all found by id. There are no variables or expressions. The dirty flags only track
 * whether the first pass has run, and that pass changes no view.
 */
package app.databinding;

import android.view.View;

import com.smilesbitcoin.smiles.R;

public final class CongratsBinding extends TwoTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 4 come from these ids. The constructor passes them to
        // the base class as title, text, image, button, which differs from the slot order.
        sViewsWithIds.put(R.id.congrats_title, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.image, 2);
        sViewsWithIds.put(R.id.contact_soon_text, 3);
        sViewsWithIds.put(R.id.learn_more_btn, 4);
    }

    public CongratsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CongratsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass. With nothing bound, that pass only clears bit 0x1.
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
        // No observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
