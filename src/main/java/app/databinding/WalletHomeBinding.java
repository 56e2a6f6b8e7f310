/*
 * Binds a FrameLayout screen with 31 views mapped by id, among them card views, a ticker view, a
 * line chart with a date popup, a recycler view, buttons and text views. The constructor passes
 * twenty of those views to ChartBinding and keeps the root in rootLayout. There are no variables
 * or observed fields, so dirtyFlags carries only the invalidate bit, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.view.ChartDatePopup;
import com.android.smiles.view.LineChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

public final class WalletHomeBinding extends ChartBinding {
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;
    /**
     * Created at its declaration so the static block below can fill it. The ids map to slots 1 to
     * 31 and slot 0 is the root, which is why mapBindings is asked for 32 slots.
     */
    public static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();

    static {
        viewIndices.put(com.smilesbitcoin.smiles.R.id.title, 1);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.settings_btn, 2);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.balance, 3);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.balance_today_title, 4);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.balance_today, 5);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.stats, 6);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.activities_stats_container, 7);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.activities, 8);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.stats_sats_for_activities, 9);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.activities_growth_indicator, 10);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.divider, 11);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.offers_stats_container, 12);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.offers_title, 13);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.stats_sats_for_offers, 14);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.offers_growth_indicator, 15);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.dividerOffers, 16);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.games_stats_container, 17);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.games_title, 18);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.stats_sats_for_games, 19);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.games_growth_indicator, 20);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.divider2, 21);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.chart, 22);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.chart_dropdown, 23);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.send, 24);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.banner_wallet_of_satoshi, 25);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.image_banner_lightning, 26);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.close_banner_wallet_of_satoshi, 27);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.history_title, 28);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.lifetime_sats_text, 29);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.history_recycler, 30);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.see_more, 31);
    }

    public WalletHomeBinding(DataBindingComponent parent, View root) {
        // An id missing from the inflated layout leaves its slot null, and casting null succeeds,
        // so the superclass then receives null for that view instead of an exception.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 32, null, viewIndices));
    }

    private WalletHomeBinding(DataBindingComponent parent, View root, Object[] tags) {
        // Slots 1, 6, 7, 8, 12, 13, 17, 18, 20, 26 and 28 are located but not passed on, so no
        // field holds them. A layout view whose type differs from its cast throws
        // ClassCastException here.
        super(parent, root, (TextView) tags[10], (MaterialCardView) tags[3], (TickerView) tags[5], (TextView) tags[4], (MaterialCardView) tags[25], (LineChartView) tags[22], (ChartDatePopup) tags[23], (ImageView) tags[27], (View) tags[11], (View) tags[21], (View) tags[16], (RecyclerView) tags[30], (TextView) tags[29], (TextView) tags[15], (TextView) tags[31], (MaterialButton) tags[24], (ImageView) tags[2], (TextView) tags[9], (TextView) tags[19], (TextView) tags[14]);
        // The root must be a FrameLayout; its binding tag is cleared once the field stores it.
        this.rootLayout = (FrameLayout) tags[0];
        this.rootLayout.setTag(null);

        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Uses the same monitor as executeBindings and invalidateAll, so a concurrent invalidation
        // is either seen by this check or happens after it.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this)  {
            // Nothing is bound to any view, so clearing the bit is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with bit 0x1 and schedules executeBindings, which sets it
            // back to zero.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
