/*
 * Binds a ConstraintLayout with a title text and an arrow image, passing both views to
 * ItemBinding. A change reported for the observed DeleteAccountItem in local slot 0 only raises a
 * dirty bit, and executeBindings clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.DeleteAccountItem;

public final class CollapsibleHeaderBinding extends ItemBinding {
    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(com.smilesbitcoin.smiles.R.id.title, 1);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.collapse_arrow, 2);
    }

    public CollapsibleHeaderBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 3, null, viewIndices));
    }

    private CollapsibleHeaderBinding(DataBindingComponent parent, View root, Object[] tags) {
        // The image from slot 2 goes first and the text from slot 1 second, matching the
        // ImageView, TextView order of the superclass constructor.
        super(parent, root, (ImageView) tags[2], (TextView) tags[1]);
        ((ConstraintLayout) tags[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
          synchronized (CollapsibleHeaderBinding.this) {
              if (dirtyFlags != 0 ) return true;
          }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Only local slot 0 with fieldId 0 is handled, and any other pair returns false, so no
        // rebind follows. The cast throws ClassCastException if the value is not a
        // DeleteAccountItem.
        switch(localFieldId) {
            case 0:
                var item = (DeleteAccountItem) value;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, separate from bit 1 raised by onFieldChange.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setItem(DeleteAccountItem item) {
        // Only stores the item; it registers no listener, sets no dirty bit and requests no
        // rebind.
        this.item = item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
