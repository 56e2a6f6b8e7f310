/*
 * Concrete binding for a card layout with a MaterialCardView root and four views found by id. It
 * keeps none of those views in fields and binds no data, so a rebind only clears the dirty flag.
 * The constructor tags the root with this binding and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class TimerCardBinding extends EmptyBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Both names refer to the same map, so the puts through either one fill the single table
        // passed to mapBindings.
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.description, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.button, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.timer_button, 4);
    }

    @SuppressWarnings("unused")
	public TimerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TimerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind; hasPendingBindings reports true until
                // executeBindings clears it.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
