/*
 * Binds a layout whose root is itself a RecyclerView, with no variables. The flag is set to 1 by
 * invalidateAll and cleared by executeBindings, which writes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

public final class RecyclerListBinding2 extends RecyclerBinding
{
    public long dirtyFlags = -1L;
    
    public RecyclerListBinding2(final androidx.databinding.DataBindingComponent component, final View view) {
        // Maps a single slot with no include or id table, so index 0 is the root view, cast to
        // RecyclerView before the superclass runs.
        super(component, view, (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        // Clears the tag that was used to locate the root during mapping.
        this.recyclerView.setTag(null);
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
