/*
 * Binds the walk dialog layout, which has no bound expressions. mapBindings fills nine slots, and
 * three of them go to TickerCardBinding: the root view itself, the close ImageView and the sats
 * amount TickerView. After tagging the root with this binding, it schedules a pass whose
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.robinhood.ticker.TickerView;
import com.smilesbitcoin.smiles.R;

public final class WalkDialogBinding extends TickerCardBinding {

    /**
     * Ids take slots 1 to 8 of the array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_bg, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.start_walk_title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.bg_group, 5);
        sViewsWithIds.put(R.id.btc_icon, 6);
        sViewsWithIds.put(R.id.sats_amount, 7);
        sViewsWithIds.put(R.id.valtatro_rewards_text, 8);
    }

    public long mDirtyFlags;

    public WalkDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WalkDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed up as a View and cast to ConstraintLayout on the next line,
        // so the layout's root must be a ConstraintLayout or construction fails with
        // ClassCastException.
        super(bindingComponent, root, (View) bindings[0], (ImageView) bindings[2], (TickerView) bindings[7]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
