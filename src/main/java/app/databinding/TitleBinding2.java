/*
 * Abstract base with no views or variables of its own. It inflates
 * item_transaction_details_boost_box with the default binding component, and the subclass finds
 * and binds the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public TitleBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public static final int LAYOUT_ID = 0;

    public static TitleBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_boost_box, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
