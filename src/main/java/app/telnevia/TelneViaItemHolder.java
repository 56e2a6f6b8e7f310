package app.telnevia;

import app.databinding.TelneViaItemBinding;
import app.functions.ChartListener;
import app.version.Unit;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

/**
 * Binds a TelneViaItemBinding row; the click listener goes to BindingViewHolder, which attaches
 * it to the root view.
 */
public final class TelneViaItemHolder extends BindingViewHolder<TelneViaItemBinding> {
    public TelneViaItemHolder(TelneViaItemBinding binding, ChartListener<? super Integer, Unit> listener) {
        super(binding, listener);
    }

    @Override
    public final void bind(TelneViaItemViewModel model) {
        this.binding.setViewModel(model);
    }
}
