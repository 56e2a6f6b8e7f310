package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mapbox.maps.R;
import com.robinhood.ticker.TickerView;

/**
 * Cashback screen binding. Five views are handed to the superclass; the other seven are only
 * looked up as locals. There are no bound variables.
 */
public final class SatsCashbackBinding extends TickerBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public SatsCashbackBinding(androidx.databinding.d_2 bindingComponent,
            View root) {
        // The array holds 13 slots: the root at 0 plus indices 1 to 12 below.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 13, (ViewDataBinding.d_2) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SatsCashbackBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // The superclass order is indices 10, 8, 5, 3, 2 (btc_amount_percent,
        // btc_cashback_container, sats_amount, sats_card_container, subtitle), not ascending.
        // Check each index against the map when editing.
        super(bindingComponent, root, (TickerView) bindings[10], (FrameLayout) bindings[8], (TickerView) bindings[5], (FrameLayout) bindings[3], (TextView) bindings[2]);
        MaterialCardView btcCard = (MaterialCardView) bindings[9];
        TextView btcExplanation = (TextView) bindings[11];
        ImageView btcIcon = (ImageView) bindings[12];
        TextView explanation = (TextView) bindings[6];
        MaterialCardView satsCard = (MaterialCardView) bindings[4];
        TextView soon = (TextView) bindings[7];
        TextView title = (TextView) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id_2.dataBinding, this);
        this.j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        // Each index must stay in step with the casts in the private constructor. Index 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.title, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.subtitle, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.sats_card_container, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.sats_card, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.sats_amount, 5);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.explanation, 6);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.soon, 7);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.btc_cashback_container, 8);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.btc_card, 9);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.btc_amount_percent, 10);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.btc_explanation, 11);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id_2.btc_icon, 12);
    }
}
