/*
 * Binds a screen with a swipe-refresh list and an included toolbar layout, and it owns and drives
 * the toolbar's own binding. Construction maps the views and the include, makes this binding the
 * toolbar binding's container, tags the root and requests a first rebind. After that,
 * executeBindings, hasPendingBindings and invalidateAll each forward to the toolbar binding, so
 * the two act as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smilesbitcoin.smiles.R;

public final class NotificationsBinding extends RefreshableListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        // Four slots in all: the root in slot 0 holds one include, the toolbar_new layout, whose
        // binding is placed in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{ "toolbar_new" },
                new int[]{ 1 },
                new int[]{ R.layout.toolbar_new });
        viewIdMap = new SparseIntArray();
        // Slots 2 and 3 are found by id.
        viewIdMap.put(R.id.swipe_refresh, 2);
        viewIdMap.put(R.id.notifications_recycler_view, 3);
    }

    public long dirtyFlags = -1L;

    public NotificationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private NotificationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2],
                (ListItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included toolbar binding back to this one.
        ViewDataBinding binding = this.address;
        // Skipped when no toolbar binding was mapped; otherwise the toolbar binding gets this one
        // as its container.
        if (binding != null) {
            setContainedBinding(binding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The toolbar's pending bindings run in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(this.address);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either this binding or the toolbar binding still has
        // work.
        return this.address.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well, so a full refresh reaches both bindings.
        this.address.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 holds a ListItemBinding; only a whole-object change, field id 0,
                // sets bit 0x1.
                return setTransientLayout(((ListItemBinding) object), fieldId);
        }
        return false;
    }

    private boolean setTransientLayout(ListItemBinding transientLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
