/*
 * Concrete action card binding that locates the card's views in an inflated layout, hands them to
 * ActionCardBinding and keeps the title text up to date. mapBindings finds the views from layout
 * tags plus the id-to-slot table in sViewsWithIds. Pending work lives in mDirtyFlags, guarded by
 * this object's lock: invalidateAll sets it and requests a rebind, and executeBindings takes and
 * clears it before writing. No variables are accepted, so each pass that finds a dirty bit sets
 * the title to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ActionCardBindingImpl extends ActionCardBinding  {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 (the root) and slot 1 (the
     * title) have no entry and are found another way.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.image, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 4);
        sViewsWithIds.put(R.id.free_and_instant, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.action_btn, 7);
        sViewsWithIds.put(R.id.learn_more_btn, 8);
    }

    /**
     * Bit 0x2 means a full rebind is pending; the constructor's invalidateAll replaces the
     * starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public ActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, one more than the highest index (8) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides the fields: 7 and 8 are the buttons, 2 the divider, 1 the title; a
        // different view type in a slot fails the cast with ClassCastException.
        super(bindingComponent, root
            , (MaterialButton) bindings[7]
            , (View) bindings[2]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find it from
        // the view; invalidateAll then schedules the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers bits 0x1 and 0x2; after invalidateAll, 0x2 & 0x3 = 0x2, so the title is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, (String) null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
