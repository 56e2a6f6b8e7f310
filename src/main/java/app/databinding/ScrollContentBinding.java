/*
 * Binding for a layout whose only mapped view is its NestedScrollView root, built on
 * IconTitleBaseBinding. mapBindings gets no id map and one slot, so only the tagged root is found.
 * With no variables, the dirty flag only marks the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class ScrollContentBinding extends IconTitleBaseBinding {

    public long dirtyFlags = -1L;

    public ScrollContentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ScrollContentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base takes root first and the component second.
        super(root, bindingComponent);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit, and it is cleared by the next executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every set request returns false.
        return false;
    }
}
