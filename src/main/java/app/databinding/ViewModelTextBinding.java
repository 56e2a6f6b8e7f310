/*
 * Abstract binding with a title view and an OfferViewModel variable that the subclass sets through
 * setViewModel. inflate builds it from the layout resource item_collapsable_title with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.OfferViewModel;

public abstract class ViewModelTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public OfferViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public ViewModelTextBinding(final Object o, final View view, final TextView titleView) {
        // One local slot lets the subclass observe the view model and receive its changes at
        // localFieldId 0.
        super(o, view, 1);
        this.titleView = titleView;
    }
    
    public abstract void setViewModel(final OfferViewModel viewModel);

    public static ViewModelTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_collapsable_title, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
