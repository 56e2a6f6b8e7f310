/*
 * Concrete CodeInputFormBinding for a phone number form. mapBindings walks the root
 * ConstraintLayout, binds the included toolbar_new layout into slot 1 as a ListItemBinding, and
 * collects the country code text, phone number field and button. The private constructor hands
 * these to the superclass and registers codeInputField as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each also act on codeInputField, and a change reported
 * for local field 0 with field id 0 sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class PhoneInputBinding extends CodeInputFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Uses five slots. The include under slot 0 is tagged toolbar_new, goes to slot 1 and uses
        // R.layout.toolbar_new.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        final String[] _includedLayouts = {"toolbar_new"};
        sIncludes.setIncludes(0, _includedLayouts, new int[]{1}, new int[]{R.layout.toolbar_new});
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the include, so plain views start at 2.
        sViewsWithIds.put(R.id.country_code_text, 2);
        sViewsWithIds.put(R.id.phoneNumber, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public PhoneInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go phone number (3), country code (2), toolbar (1), button (4), in the
        // superclass's parameter order.
        super(root, (EditText) bindings[3], (TextView) bindings[2], (ListItemBinding) bindings[1],
                (MaterialButton) bindings[4], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks this binding as the container of the included toolbar.
        ViewDataBinding binding = this.codeInputField;
        // A null field skips the registration.
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        codeInputField.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in codeInputField counts as pending here.
        if (codeInputField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeToolbar((ListItemBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ListItemBinding toolbarBinding, int fieldId) {
        // Other field ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs codeInputField's pending bindings in the same pass.
        executeBindingsOn(codeInputField);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
