/*
 * Abstract base for a binding that holds one RecyclerView. Subclasses must accept a
 * DealsFilterState view model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.DealsFilterState;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public static final int NONE;
    public final RecyclerView recyclerView;
    public DealsFilterState mViewModel;

    static {
        NONE = 0;
    }

    public RecyclerBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // The count of 1 passed to the base constructor reserves one local field slot for observed
        // objects.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(DealsFilterState viewModel);
}
