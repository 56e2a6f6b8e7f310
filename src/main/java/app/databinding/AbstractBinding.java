/*
 * Abstract data-binding base with no views of its own; its static inflate builds the
 * item_email_verification layout through the library's inflateInternal, using the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    public AbstractBinding(View view, Object bindingComponent) {
        // The final 0 tells the parent that no observable local fields are tracked.
        super(bindingComponent, view, 0);
    }

    public static AbstractBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_email_verification, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
