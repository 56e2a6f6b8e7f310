/*
 * Abstract binding for the widget_feature_toggle_button layout that holds the FilterToggle view
 * and a viewModel field that a concrete subclass fills through setFilterModel. inflate builds it
 * with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.widget.FilterToggle;

import filteritem.FilterItemViewModel;

public abstract class FilterToggleBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public FilterItemViewModel viewModel;

    public final FilterToggle filterToggle;

    static {
        DEFAULT_ID = 0;
    }

    public FilterToggleBinding(Object _bindingComponent, View _root
            , FilterToggle filterToggle
    ) {
        // The 1 reserves one observable-field slot, for the view model.
        super(_bindingComponent, _root, 1);
        this.filterToggle = filterToggle;
    }

    public abstract void setFilterModel(FilterItemViewModel viewModel);

    public static FilterToggleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.widget_feature_toggle_button, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
