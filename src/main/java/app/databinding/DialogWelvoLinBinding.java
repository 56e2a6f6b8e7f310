/*
 * Binding for the dialog_send_sats layout with a single bindings slot, the root. It runs the
 * standard dirty-flag cycle and writes nothing to views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

/**
 * Binding of dialog_send_sats: no code reads its views or sets a variable, so only the root is mapped.
 */
public final class DialogWelvoLinBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public DialogWelvoLinBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no included layouts or id-mapped views, bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DialogWelvoLinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared and then reused to hold this binding under
        // R.id.dataBinding, so DataBindingUtil can look the binding up from the view.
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
            // True only between invalidateAll and the next executeBindings.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
