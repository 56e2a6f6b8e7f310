/*
 * Base RecyclerView holder for data-binding rows. It keeps the binding, puts a SharedClickListener
 * built around this holder on the root view, and forwards clicked positions to the caller's
 * function. Subclasses decide only how a view model goes into their binding, through bind.
 */
package app.telnevia;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.ui.list.SharedClickListener;
import app.ui.items.CallbackViewHolder;
import kotlin.Unit;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

public abstract class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder implements CallbackViewHolder {

    public final T binding;
    public final Function1<Integer, Unit> clickListener;
    public static final int NO_TYPE = 0;

    public BindingViewHolder(T binding, Function1<? super Integer, Unit> listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickListener = (Function1<Integer, Unit>) listener;
        binding.getRoot().setOnClickListener(new SharedClickListener(this, 2));
    }

    @Override
    public int itemPosition() {
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder is unbound or
        // its position is pending, so click handling must allow -1.
        return getAdapterPosition();
    }

    @Override
    public void onItemClick(int position) {
        clickListener.invoke(position);
    }

    public abstract void bind(TelneViaItemViewModel model);
}
