package app.telnevia;

import app.databinding.TelneViaItemBinding3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

/**
 * Same as the item holder but over TelneViaItemBinding3; bind only hands the view model to the
 * binding.
 */
public final class TelneViaBannerHolder extends BindingViewHolder<TelneViaItemBinding3> {

    public TelneViaBannerHolder(TelneViaItemBinding3 binding, Function1<? super Integer, Unit> listener) {
        super(binding, listener);
    }

    @Override
    public final void bind(TelneViaItemViewModel model) {
        this.binding.setViewModel(model);
    }

}
