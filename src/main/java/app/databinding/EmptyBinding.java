/*
 * Binding with no view fields or variables for the item_phone_verification layout; inflate builds
 * it with the default binding component, so callers need only an inflater, an optional parent and
 * whether to attach.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding  {

    public EmptyBinding(View root, Object bindingComponent) {

		super(bindingComponent, root, 0);
    }

    public static final int resourceId = 0;

    public static EmptyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_phone_verification, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
