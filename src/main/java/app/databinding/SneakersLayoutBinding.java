/*
 * Concrete SneakersBinding3 that maps a LinearLayout root and one child id into two slots, clears
 * the root's tag and registers itself on the root view. With nothing to bind, its dirty flag only
 * shows whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class SneakersLayoutBinding extends SneakersBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 goes to the sneakers id; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.sneakers, 1);
    }

    public SneakersLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private SneakersLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets it be looked up again from the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Holds -1 until construction finishes; invalidateAll then leaves 0x1, and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
