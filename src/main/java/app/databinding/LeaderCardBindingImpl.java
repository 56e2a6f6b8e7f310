/*
 * Concrete leader card binding that fills six slots with mapBindings and sViewsWithIds, passes
 * five of them to LeaderCardBinding and keeps no variables. The constructor clears the root
 * LinearLayout's tag, stores itself on the root and calls invalidateAll. executeBindings only
 * clears mDirtyFlags, so this class never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class LeaderCardBindingImpl extends LeaderCardBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers decide which view becomes which field: slot 3 (close) is the icon, 5 the
        // content frame, 4 the divider, 2 the title and 1 the RelativeLayout; slot 0 is the root,
        // which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_leader_more, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.content, 5);
    }

    public long mDirtyFlags = -1L;

    public LeaderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 1 to 5 from the table plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LeaderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x1 and requests a rebind, whose pass only clears the flag again.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }
}
