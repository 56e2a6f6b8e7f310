/*
 * Binds a layout with a LinearLayout root and one view found by id. It keeps no view references
 * and no variables, so each pass only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class SneakersBinding4 extends BaseBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        viewIds.put(R.id.sneakers, 1);
    }
    
    public SneakersBinding4(final androidx.databinding.DataBindingComponent component, final View view) {
        // Two slots: the root at 0 and the id at 1; only the root is used.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private SneakersBinding4(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // BaseBinding takes no views, so the mapped array is used only to clear the root's tag.
        super(component, view);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view for later lookup.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
