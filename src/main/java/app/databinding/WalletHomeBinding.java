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

/**
 * Binding for the wallet home layout. It holds no bound variables, so a rebind only clears the
 * dirty flags.
 */
public final class WalletHomeBinding extends ChartBinding {
    public final FrameLayout rootLayout;
    /**
     * Any nonzero value means a rebind is pending. invalidateAll in the constructor narrows it to
     * the single bit 0x1.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps each view id to its slot in the tags array. Slot 0 is the root, so these indices run 1
     * to 31 and must each be unique.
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
        // The size 32 covers the root at slot 0 plus the 31 ids above. A new view needs a fresh
        // index and a larger count, or the array is too small for it.
        var tags = ViewDataBinding.mapBindings(parent, root, 32, null, viewIndices);

        // Each cast must match the view type in the layout, or a ClassCastException is thrown here
        // at inflation.
        var activities = (TextView) tags[8];
        var activitiesGrowthIndicator = (TextView) tags[10];
        var activitiesStatsContainer = (ConstraintLayout) tags[7];
        var balance = (MaterialCardView) tags[3];
        var balanceToday = (TickerView) tags[5];
        var balanceTodayTitle = (TextView) tags[4];
        var bannerWalletOfSatoshi = (MaterialCardView) tags[25];
        var chart = (LineChartView) tags[22];
        var chartDropdown = (ChartDatePopup) tags[23];
        var closeBannerWalletOfSatoshi = (ImageView) tags[27];
        var divider = (View) tags[11];
        var divider2 = (View) tags[21];
        var dividerOffers = (View) tags[16];
        var gamesGrowthIndicator = (TextView) tags[20];
        var gamesStatsContainer = (ConstraintLayout) tags[17];
        var gamesTitle = (TextView) tags[18];
        var historyRecycler = (RecyclerView) tags[30];
        var historyTitle = (TextView) tags[28];
        var imageBannerLightning = (ImageView) tags[26];
        var lifetimeSatsText = (TextView) tags[29];
        var offersGrowthIndicator = (TextView) tags[15];
        var offersStatsContainer = (ConstraintLayout) tags[12];
        var offersTitle = (TextView) tags[13];
        var seeMore = (TextView) tags[31];
        var send = (MaterialButton) tags[24];
        var settingsBtn = (ImageView) tags[2];
        var stats = (MaterialCardView) tags[6];
        var statsSatsForActivities = (TextView) tags[9];
        var statsSatsForGames = (TextView) tags[19];
        var statsSatsForOffers = (TextView) tags[14];
        var title = (TextView) tags[1];
        // The order must follow the ChartBinding constructor exactly. Many arguments share a type,
        // so a swap would still compile and bind the wrong views.
        super(parent, root, activitiesGrowthIndicator, balance, balanceToday, balanceTodayTitle, bannerWalletOfSatoshi, chart, chartDropdown, closeBannerWalletOfSatoshi, divider, divider2, dividerOffers, historyRecycler, lifetimeSatsText, offersGrowthIndicator, seeMore, send, settingsBtn, statsSatsForActivities, statsSatsForGames, statsSatsForOffers);

        this.rootLayout = (FrameLayout) tags[0];
        // The layout tag was only needed by mapBindings to find this view, so it is cleared once
        // the view is resolved.
        this.rootLayout.setTag(null);

        // Stores this binding on the root so the data binding library can return it for that view
        // later.
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a flag set on another thread is seen.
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
            // There is nothing to push to the views; clearing the flags is what makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit stands for everything. It is set before requestRebind so the scheduled pass
            // sees it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
