package app.telnevia;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.ChartListener;
import app.ui.list.ClickDispatcher;
import app.version.Unit;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

public abstract class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;
    public final ChartListener<Integer, Unit> clickListener;
    public static final int NO_TYPE = 0;

    public BindingViewHolder(T binding, ChartListener<? super Integer, Unit> listener) {
        // binding.n is the item's root view; it is both the holder's view and the target of the
        // click dispatcher.
        super(binding.n);
        this.binding = binding;
        // The cast only narrows the wildcard: a listener that accepts any supertype of Integer
        // also accepts Integer.
        this.clickListener = (ChartListener<Integer, Unit>) listener;
        binding.n.setOnClickListener(new ClickDispatcher(this, 2));
    }

    public abstract void bind(TelneViaItemViewModel model);
}
