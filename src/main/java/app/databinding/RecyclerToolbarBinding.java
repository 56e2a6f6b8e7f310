/*
 * Binds a layout made of an included toolbar and a recycler view, with no variables of its own.
 * Its dirty bits are 0x1, set when the toolbar binding reports a change, and 0x2, set on a full
 * rebind. executeBindings only clears them and then runs the toolbar's pending bindings.
 * invalidateAll and hasPendingBindings pass through to the toolbar, so the two bindings are
 * rebuilt and queried together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

public final class RecyclerToolbarBinding extends FragmentUserProfileBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = { "toolbar_new" };
        // The toolbar include lives inside the root (slot 0) and its binding takes slot 1; the
        // recycler view takes slot 2 by id.
        RecyclerToolbarBinding.includes.setIncludes(0, layouts, new int[] { 1 }, new int[] { R.layout.toolbar_new });
        sViewsWithIds = new SparseIntArray();
        RecyclerToolbarBinding.sViewsWithIds.put(R.id.recycler, 2);
    }

    public RecyclerToolbarBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, RecyclerToolbarBinding.includes, RecyclerToolbarBinding.sViewsWithIds));
    }

    private RecyclerToolbarBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[2], (ListItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        final ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            // Adopting the toolbar ties its rebinds to this binding's.
            setContainedBinding(binding);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the toolbar even when only 0x1 was set; the toolbar decides from its own flags what
        // to update.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final ListItemBinding toolbarBinding = (ListItemBinding) object;
        // Only fieldId 0, a change to any property, marks this binding dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so a caller waiting for bindings to settle also
        // waits for the include.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the toolbar here means one full rebind refreshes both bindings.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
