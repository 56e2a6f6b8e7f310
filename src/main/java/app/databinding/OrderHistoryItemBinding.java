/*
 * Base of the data binding for the item_order_history layout: one order card with a title, a date
 * and a sats indicator view. The row's OrderHistoryItemViewModel is kept in the field
 * mIndicatorItem. A subclass implements setViewModel, and getViewModel reads that same field back.
 * inflate creates the concrete binding through inflateInternal with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orderhistory.OrderHistoryItemViewModel;
import com.android.smiles.view.SatsWithIndicatorBackgroundTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of the item_order_history binding: an order card with its title, date and sats indicator,
 * bound to an OrderHistoryItemViewModel.
 */
public abstract class OrderHistoryItemBinding extends ViewDataBinding {
    public final SatsWithIndicatorBackgroundTextView indicator;
    public final MaterialCardView cardView;
    public final TextView date;
    public final TextView title;
    /**
     * This field backs getViewModel, even though its name does not match the setter's.
     */
    public OrderHistoryItemViewModel mIndicatorItem;

    protected OrderHistoryItemBinding(Object bindingComponent, View root, SatsWithIndicatorBackgroundTextView indicator,
                                      MaterialCardView cardView, TextView date, TextView title) {
        // One local observable field is allowed, which covers the bound view model.
        super(bindingComponent, root, 1);
        this.indicator = indicator;
        this.cardView = cardView;
        this.date = date;
        this.title = title;
    }

    public abstract void setViewModel(OrderHistoryItemViewModel viewModel);

    /**
     * Returns mIndicatorItem, which is null before any value has been stored in it.
     */
    public OrderHistoryItemViewModel getViewModel() {
        return mIndicatorItem;
    }

    public static OrderHistoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_order_history, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
