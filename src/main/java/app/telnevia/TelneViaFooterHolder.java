/*
 * Row holder for the TelneViaBinding layout; bind passes the view model through setModel, and
 * click handling comes from BindingViewHolder.
 */
package app.telnevia;

import app.databinding.TelneViaBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

public final class TelneViaFooterHolder extends BindingViewHolder<TelneViaBinding> {
    public TelneViaFooterHolder(TelneViaBinding binding, Function1<? super Integer, Unit> listener) {
        super(binding, listener);
    }

    @Override
    public final void bind(TelneViaItemViewModel model) {
        this.binding.setModel(model);
    }
}
