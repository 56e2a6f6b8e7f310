/*
 * Concrete ButtonInputBinding. mapBindings collects the root ConstraintLayout, the confirmation
 * EditText and the button into three slots, and the private constructor hands the two children to
 * the base class. With no variables to apply, the dirty flag only records whether a rebind is
 * still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ConfirmationBinding2 extends ButtonInputBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must agree with the indexes cast in the private constructor; slot 0
        // is the root.
        sViewsWithIds.put(R.id.confirmation, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    public ConfirmationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private ConfirmationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is given first because ButtonInputBinding takes the button before the text field.
        super(bindingComponent, root,
                (MaterialButton) bindings[2],
                (EditText) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The value -1 marks everything dirty until invalidateAll in the constructor sets it to 0x1.
     */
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
