/*
 * Abstract base for a binding that holds one long amount and leaves setAmount to a subclass. Its
 * inflate method builds the item_sent_sats_history_outgoing layout with the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AmountBinding extends ViewDataBinding {

    /**
     * Holds the amount that subclasses read when they rebind; setAmount is abstract, so storing
     * the value here is left to the subclass.
     */
    public long mAmount;

    public AmountBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public static final int LAYOUT_ID = 0;

    public abstract void setAmount(long amount);

    public static AmountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_sent_sats_history_outgoing, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
