/*
 * Binds a layout with a title, two toggle buttons and a content frame, passing the toggles and the
 * frame to ToggleButtonsBinding; it has no variables. The public constructor maps five slots, and
 * the private one casts them in the order set by the static table. invalidateAll then schedules a
 * pass whose executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class GiftCardsToggleBinding extends ToggleButtonsBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets all bits, so a pending pass is reported until the first executeBindings resets the
     * flags to zero; invalidateAll uses only bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public GiftCardsToggleBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private GiftCardsToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the frame from slot 4, then the gift-cards toggle from slot 3 and
        // the stack-sats toggle from slot 2, the reverse of the table order.
        super(bindingComponent, root, (FrameLayout) bindings[4], (ToggleButton) bindings[3], (ToggleButton) bindings[2]);
        TextView title = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.stack_sats_toggle, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.gift_cards_toggle, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
