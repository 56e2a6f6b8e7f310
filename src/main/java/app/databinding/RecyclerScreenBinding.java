/*
 * Binds a screen made of a RecyclerView and an included toolbar layout, pushing its subtitle and
 * enabled values into the toolbar's binding. Each setter records its change as a dirty bit and
 * requests a rebind. executeBindings forwards only the changed values to the toolbar, then runs
 * the toolbar's own pending bindings. invalidateAll and hasPendingBindings also reach into the
 * toolbar, so the parent and the child are refreshed and checked together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

public final class RecyclerScreenBinding extends RecyclerListBinding {

    /**
     * The three slots match the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    public static final SparseIntArray sViewsWithIds;

    /**
     * The bits are 0x1 for the subtitle, 0x2 for enabled and 0x4 for a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public RecyclerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (ListItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks this binding as the container of the included toolbar.
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with unbound work also counts, so a caller waiting on this binding waits for the
        // toolbar too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = subtitle;
        boolean enabledValue = enabled;
        // With flags 0x2 from setEnabled alone, 0x2 & 0x5 is 0, so the text is skipped, while 0x2
        // & 0x6 is 0x2, so setSelected runs; after invalidateAll, 0x4 passes both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setText(titleValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setSelected(enabledValue);
        }
        // Runs the toolbar's bindings in the same pass, so the values just set show without
        // waiting for the toolbar's own scheduled rebind.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        requestRebind();
    }

    static {
        String[] includedLayouts = {"toolbar_new"};
        // The include tagged toolbar_new inside root slot 0 is bound into slot 1 using the
        // toolbar_new layout, and recycler_view goes to slot 2 by id.
        sIncludes.setIncludes(0, includedLayouts, new int[]{1}, new int[]{R.layout.toolbar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (87 == variableId) {
            setEnabled((Boolean) variable);
        } else if (145 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
