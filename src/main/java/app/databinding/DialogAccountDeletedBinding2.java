/*
 * Maps the dialog's root and image view once, then keeps only the dirty-flag cycle: invalidateAll
 * sets a bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether the bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

/**
 * Binding of dialog_account_deleted: no variables; the fragment loads the GIF into gifView itself.
 */
public final class DialogAccountDeletedBinding2 extends DialogAccountDeletedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image sits in slot 1 of the two-slot bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.gif_view, 1);
    }

    public long mDirtyFlags = -1L;

    public DialogAccountDeletedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogAccountDeletedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag is all a pass does, so
            // hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
