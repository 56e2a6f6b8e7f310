/*
 * Binds a layout whose only mapped view is its root LinearLayout, which is stored as the parent's
 * selectedContainer. No data is bound: executeBindings only clears the single bit that
 * invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class SimpleLinearLayoutBinding extends LinearContainerBinding {

    public long dirtyFlags = -1L;

    public SimpleLinearLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gets one slot and no id map, so slot 0 is the root view itself.
        super(bindingComponent, view, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // Clearing the tag removes the library's binding marker from the root.
        this.selectedContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
