/*
 * Base binding for the affiliate deal screen. Subclasses receive the included favourite toggle
 * binding and the action button, and they implement setViewModel; getViewModel reads the shared
 * viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

import deal.AffiliateDealViewModel;

/**
 * Base of the fragment_affiliate_deal binding: the included favourite toggle, the action button
 * and the deal's view model.
 */
public abstract class FragmentAffiliateDealBinding extends ViewDataBinding {
    public final FavoriteToggleBinding favoriteToggle;
    public final MaterialButton actionButton;
    /**
     * Public and mutable; a subclass's setViewModel writes it.
     */
    public AffiliateDealViewModel viewModel;

    protected FragmentAffiliateDealBinding(Object bindingComponent, View root, FavoriteToggleBinding favoriteToggle,
                                           MaterialButton actionButton) {
        // The 1 reserves one observed field slot, which a subclass can use for the view model.
        super(bindingComponent, root, 1);
        this.favoriteToggle = favoriteToggle;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(AffiliateDealViewModel viewModel);

    public AffiliateDealViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentAffiliateDealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding the mapper registers for fragment_affiliate_deal, typed as this
        // base.
        return inflateInternal(inflater, R.layout.fragment_affiliate_deal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
