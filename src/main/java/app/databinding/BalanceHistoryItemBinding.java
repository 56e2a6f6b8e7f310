/*
 * Abstract binding base for one balance history row: it keeps the amount view, card, title,
 * indicator icon and date, plus the bound BalanceHistoryItem. A subclass supplies setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.balance.history.BalanceHistoryItem;
import com.android.smiles.view.SatsWithIndicatorBackgroundTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class BalanceHistoryItemBinding extends ViewDataBinding {

    public final SatsWithIndicatorBackgroundTextView amount;
    public final MaterialCardView card;
    public final TextView title;
    public final ImageView indicator;
    public final TextView date;
    public BalanceHistoryItem item;
    public static final int defaultValue = 0;

    public BalanceHistoryItemBinding(final Object bindingComponent, final View root, final SatsWithIndicatorBackgroundTextView amount, final MaterialCardView card, final TextView title, final ImageView indicator, final TextView date) {
        // The 0 passed up means this layout registers no observable fields.
        super(bindingComponent, root, 0);

        this.amount = amount;
        this.card = card;
        this.title = title;
        this.indicator = indicator;
        this.date = date;
    }

    public abstract void setItem(final BalanceHistoryItem item);
}
