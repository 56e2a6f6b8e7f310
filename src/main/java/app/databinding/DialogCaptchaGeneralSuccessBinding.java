/*
 * Maps the success dialog's root and confirm button. The button is a field on this class itself,
 * not on a base binding. The usual dirty-flag cycle runs, with nothing to write to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

/**
 * Binding of dialog_captcha_general_success: no variables, only the confirm button, which the
 * dialog wires itself.
 */
public final class DialogCaptchaGeneralSuccessBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button is slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.confirm_button, 1);
    }

    public final MaterialButton confirmButton;
    /**
     * All bits are set until the constructor's invalidateAll resets the word to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogCaptchaGeneralSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogCaptchaGeneralSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0);
        this.confirmButton = (MaterialButton) bindings[1];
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
        // A pass only clears the flag. onFieldChange and setVariable always return false because
        // nothing is observed or settable.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
