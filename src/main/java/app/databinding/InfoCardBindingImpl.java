/*
 * Concrete info card binding that ties itself to the inflated views but never writes to them.
 * mapBindings fills four slots using sViewsWithIds, the root's tag is cleared, and the binding is
 * stored on the root before invalidateAll schedules a pass. executeBindings only resets
 * mDirtyFlags, so each pass just clears the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class InfoCardBindingImpl extends SimpleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.text_info, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.learn_more, 3);
    }

    /**
     * Any nonzero value makes hasPendingBindings return true; invalidateAll sets 0x1 and
     * executeBindings sets 0, so after a pass it reports false until the next invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public InfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root first, component second: the order SimpleBinding's constructor takes.
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
