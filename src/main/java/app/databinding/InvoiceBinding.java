/*
 * Binds an invoice input card. The ConstraintLayout root holds an included toolbar, held as a
 * ListItemBinding, and views found by id: a sats label, the invoice EditText, a scan icon, a
 * divider, a clipboard hint card with its text, a balance text and a button. No variables are
 * accepted. The dirty flags track only a full refresh and changes reported by the included
 * binding. Refresh, pending checks and rebinding are all forwarded to that binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class InvoiceBinding extends InputCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Ten slots: 0 for the root, 1 for the include, and 2 to 9 for the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // the included toolbar sits at binding index 1 of the root view
        sIncludes.setIncludes(0,
            new String[] {"toolbar_new"},
            new int[] {1},
            new int[] {R.layout.toolbar_new});
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sats, 2);
        sViewsWithIds.put(R.id.invoice_input, 3);
        sViewsWithIds.put(R.id.scan_qr, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.hint_clipboard_invoice, 6);
        sViewsWithIds.put(R.id.hint_clipboard_invoice_text, 7);
        sViewsWithIds.put(R.id.balance, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    public InvoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InvoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: balance, button, divider,
        // hint card, hint text, input, sats, scan, and then the include.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (ListItemBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the included binding to this one as a child. The step is skipped when slot 1 was
        // not filled.
        ViewDataBinding innerBinding = includedItem;
        if (innerBinding != null) {
            setContainedBinding(innerBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh. The include is invalidated as well, so its views
                // rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled. A fieldId of 0 sets bit 0x1. Any other fieldId returns
        // false and leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        ListItemBinding includedBinding = (ListItemBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound directly in this layout. The pass resets the flags and then runs the
        // include's pending bindings.
        executeBindingsOn(includedItem);
    }
    /**
     * invalidateAll at the end of the constructor replaces this all-ones value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
