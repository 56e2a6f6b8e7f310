/*
 * Abstract binding for an item with two icons, title, value and subtitle texts, and a
 * TelneViaItemViewModel model. setModel is left to a subclass, and the superclass gets one
 * observable field slot. inflate uses a fixed layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;

public abstract class TelneViaBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;

    public static final int defaultValue = 0;

    /**
     * Public, so assigning it directly skips whatever setModel does.
     */
    public TelneViaItemViewModel model;

    public TelneViaBinding(final Object bindingComponent, final View root, final ImageView icon, final ImageView secondaryIcon, final TextView titleView, final TextView valueView, final TextView subtitleView) {
        super(bindingComponent, root, 1);

        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(final TelneViaItemViewModel model);

    public static TelneViaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_stack_sats_fortune_wheel, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
