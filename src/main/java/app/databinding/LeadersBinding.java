/*
 * Binds a screen made of an included toolbar layout and a RecyclerView found by id, with no
 * variables of its own. Each pass clears its flags and then runs the toolbar's pending bindings.
 * invalidateAll and hasPendingBindings also reach into the toolbar, so a change in the child shows
 * up as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

public final class LeadersBinding extends RecyclerToolbarBinding3
{
    /**
     * Three slots: the root at 0, the toolbar_new include at 1 and the recycler at 2 from viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts.setIncludes(0, new String[] { "toolbar_new" }, new int[] { 1 }, new int[] { R.layout.toolbar_new });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.leaders_recycler, 2);
    }
    
    public LeadersBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private LeadersBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (RecyclerView) bindings[2], (ListItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        final ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Makes the toolbar report its rebind requests through this binding, whose
            // executeBindings runs them.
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
        // Runs after the flags are cleared, so the toolbar is brought up to date on every pass of
        // this binding.
        executeBindingsOn(this.toolbar);
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 with field id 0 marks bit 0x1; invalidateAll uses bit 0x2. Neither
        // bit selects any view write here.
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
