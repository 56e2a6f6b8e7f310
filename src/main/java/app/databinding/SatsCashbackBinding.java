/*
 * Binds a scrolling cashback screen with a sats card and a BTC card, handing two TickerViews, two
 * card containers and the subtitle to TickerBinding; it has no variables. The public constructor
 * maps thirteen slots, and the private one casts them by the numbers in the static table.
 * invalidateAll schedules a pass whose executeBindings only resets the flags, so nothing here
 * writes to the tickers or texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;
import com.robinhood.ticker.TickerView;

public final class SatsCashbackBinding extends TickerBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so a pass is pending from construction; afterwards invalidateAll sets
     * only bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public SatsCashbackBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // There are thirteen slots: 0 for the NestedScrollView root and 1 to 12 for the ids in the
        // static block. The count must stay one above the highest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SatsCashbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 10, 8, 5, 3 and 2, in that order: btc_amount_percent,
        // btc_cashback_container, sats_amount, sats_card_container and subtitle.
        super(bindingComponent, root, (TickerView) bindings[10], (FrameLayout) bindings[8], (TickerView) bindings[5], (FrameLayout) bindings[3], (TextView) bindings[2]);
        MaterialCardView btcCard = (MaterialCardView) bindings[9];
        TextView btcExplanation = (TextView) bindings[11];
        ImageView btcIcon = (ImageView) bindings[12];
        TextView explanation = (TextView) bindings[6];
        MaterialCardView satsCard = (MaterialCardView) bindings[4];
        TextView soon = (TextView) bindings[7];
        TextView title = (TextView) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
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
        // Each entry maps a view id to its slot in the bindings array. A cast in the private
        // constructor must match the type of the view found at that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.subtitle, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.sats_card_container, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.sats_card, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.sats_amount, 5);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.explanation, 6);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.soon, 7);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.btc_cashback_container, 8);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.btc_card, 9);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.btc_amount_percent, 10);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.btc_explanation, 11);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.btc_icon, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
