/*
 * Base of the data binding for the fragment_limits layout. It holds the sats text, the details
 * block and the binding of the included toolbar, and it keeps the bound amount in mAmount. A
 * subclass implements setUsing, and getUsing returns mAmount as it stands. inflate builds the
 * concrete binding through inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_limits binding: the sats text, the details block, the included toolbar and
 * the amount in use.
 */
public abstract class LimitsFragmentBinding extends ViewDataBinding {
    public final TextView satsView;
    public final ConstraintLayout detailsBlock;
    public final ListItemBinding toolbar;
    public Long mAmount;

    protected LimitsFragmentBinding(Object bindingComponent, View root, TextView satsView, ConstraintLayout detailsBlock,
                                    ListItemBinding toolbar) {
        // The 1 is ViewDataBinding's local field count: the number of observable fields this
        // binding can watch at once.
        super(bindingComponent, root, 1);
        this.satsView = satsView;
        this.detailsBlock = detailsBlock;
        this.toolbar = toolbar;
    }

    public abstract void setUsing(Long amount);

    /**
     * Returns null until a value has been stored in mAmount.
     */
    public Long getUsing() {
        return mAmount;
    }

    /**
     * When attachToRoot is true, the inflated view is also added to root.
     */
    public static LimitsFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_limits, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
