/*
 * Binds a layout with a root LinearLayout, an included small toolbar held as a ToggleLabelBinding,
 * and a RecyclerView found by id. It has no variables of its own. Its dirty flags record only a
 * full refresh or a change reported by the included binding. Refresh, pending checks and rebinding
 * are all passed on to that included binding, so the toolbar stays in step with this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class AwardsBinding2 extends ListWithHeaderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three binding slots: 0 is the root, 1 is the included toolbar and 2 is the recycler. The
        // include is registered under slot 0 because the root is the view that contains it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // the included toolbar sits at binding index 1 of the root view
        sIncludes.setIncludes(0,
            new String[] {"toolbar_new_small"},
            new int[] {1},
            new int[] {R.layout.toolbar_new_small});
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.awards_recycler, 2);
    }

    public AwardsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AwardsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ToggleLabelBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the included binding to this one as a child. The null check skips linking when
        // slot 1 was not filled.
        ViewDataBinding innerBinding = includedLayout;
        if (innerBinding != null) {
            setContainedBinding(innerBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The included binding is invalidated too, so both
                // are rebound together.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is observed. A fieldId of 0 means the whole
        // object changed and sets bit 0x1. Any other fieldId returns false and leaves the flags
        // unchanged.
        if (localFieldId != 0) {
            return false;
        }
        ToggleLabelBinding includedBinding = (ToggleLabelBinding) object;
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
            // Nothing in this layout takes a bound value. The pass only resets the flags and then
            // runs the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
