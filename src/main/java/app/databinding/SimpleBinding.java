/*
 * Abstract binding with no views or variables; it only offers inflate from a fixed layout through
 * inflateInternal and the default component. Its constructor takes root first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    public SimpleBinding(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public static SimpleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_withdraw_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
