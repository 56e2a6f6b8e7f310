/*
 * Concrete congrats dialog binding that shows satsText on the TickerView. mapBindings fills ten
 * slots: the root at 0, the ticker at 1 (neither has an entry in sViewsWithIds) and the rest
 * through the table. setSatsText and setVariable store the text and set bit 0x1, invalidateAll
 * sets 0x2, and all of them request a rebind. executeBindings takes the flags under the lock and
 * writes the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.BubbleAnimationOverlayView;
import com.robinhood.ticker.TickerView;
import com.smilesbitcoin.smiles.R;

public final class SatsCongratsBindingImpl extends SatsCongratsBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btc_icon, 2);
        sViewsWithIds.put(R.id.congrats, 3);
        sViewsWithIds.put(R.id.sats_text, 4);
        sViewsWithIds.put(R.id.reason_text, 5);
        sViewsWithIds.put(R.id.check_mark, 6);
        sViewsWithIds.put(R.id.thanks_btn, 7);
        sViewsWithIds.put(R.id.smiles_name, 8);
        sViewsWithIds.put(R.id.bubble_animation_overlay, 9);
    }

    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public SatsCongratsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9; 9 is the highest entry in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SatsCongratsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BubbleAnimationOverlayView) bindings[9]
            , (ImageView) bindings[6]
            , (TickerView) bindings[1]
            , (AppCompatButton) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the root and the ticker, which mapBindings used to find these views.
        this.ticker.setTag(null);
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
    public final void setSatsText(String SatsText) {
        this.satsText = SatsText;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 4, the same id setVariable routes here, before
        // scheduling the pass.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setSatsText during a pass
            // sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String satsText = this.satsText;

        // Example: setSatsText("100") leaves 0x1, or 0x3 if a full rebind was also pending; either
        // ANDed with 0x3 is nonzero, so the ticker shows "100".
        if ((dirtyFlags & 0x3L) != 0) {
            this.ticker.setText(satsText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted and its value is cast to String, so another type throws
        // ClassCastException; any other id returns false.
        if (4 == variableId) {
            setSatsText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
