/*
 * Binds a screen that embeds an included toolbar layout as a child ListItemBinding, plus an
 * EditText and a MaterialButton found by id. It binds no variables of its own, so each pass clears
 * its flags and then runs the toolbar's pending bindings. invalidateAll and hasPendingBindings
 * both reach into the toolbar, so the child's state counts as this binding's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ConfirmationBinding3 extends InputToolbarBinding
{
    /**
     * Describes one include at root index 0: the toolbar_new layout, stored in slot 1 of the
     * mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts.setIncludes(0, new String[] { "toolbar_new" }, new int[] { 1 }, new int[] { R.layout.toolbar_new });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.confirmation, 2);
        viewIds.put(R.id.button, 3);
    }
    
    public ConfirmationBinding3(final androidx.databinding.DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private ConfirmationBinding3(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // Passes the button (slot 3), the text field (slot 2) and the toolbar binding (slot 1) to
        // the superclass, in that order.
        super(component, view, (MaterialButton) bindings[3], (EditText) bindings[2], (ListItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        final ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Links the toolbar to this binding, so its rebinding runs from this binding's
            // executeBindings.
            setContainedBinding(toolbar);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled, and only its field id 0 sets bit 0x1; anything else
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        final ListItemBinding toolbarBinding = (ListItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
