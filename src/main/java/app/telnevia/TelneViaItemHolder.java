package app.telnevia;

import app.databinding.TelneViaItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

/**
 * Binds a TelneViaItemBinding row; the click listener goes to BindingViewHolder, which attaches
 * it to the root view.
 */
public final class TelneViaItemHolder extends BindingViewHolder<TelneViaItemBinding> {
    public TelneViaItemHolder(TelneViaItemBinding binding, Function1<? super Integer, Unit> listener) {
        super(binding, listener);
    }

    @Override
    public final void bind(TelneViaItemViewModel model) {
        this.binding.setViewModel(model);
    }
}
