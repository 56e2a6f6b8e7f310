/*
 * Base of the data binding for the item_stack_sats layout. It holds two image views (icon and
 * picture), three text views (title, subtitle and sats) and the row's TelneViaItemViewModel. A
 * subclass implements setViewModel. inflate creates the concrete binding through inflateInternal
 * with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

/**
 * Base of the item_stack_sats binding: icon, image, title, subtitle and sats views, and the item's
 * view model.
 */
public abstract class TelneViaItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView satsView;
    /**
     * Public and without a getter here, so code reads the bound view model directly from this
     * field.
     */
    public TelneViaItemViewModel mViewModel;

    protected TelneViaItemBinding(Object bindingComponent, View root, ImageView iconView, ImageView imageView,
                                  TextView titleView, TextView subtitleView, TextView satsView) {
        // One local observable field is allowed, which is enough for the single view model.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.satsView = satsView;
    }

    public abstract void setViewModel(TelneViaItemViewModel viewModel);

    public static TelneViaItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_stack_sats, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
