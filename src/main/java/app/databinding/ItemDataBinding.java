/*
 * Abstract binding for item_activity_title_text whose single variable is a BindingData value.
 * Subclasses implement setData, and inflate builds one with the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.BindingData;

public abstract class ItemDataBinding extends ViewDataBinding {

    /**
     * Field for the BindingData value; setData is abstract, so storing the value here is left to
     * the subclass.
     */
    public BindingData data;

    public ItemDataBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
    }

    public static final int LAYOUT_ID = 0;

    public abstract void setData(BindingData data);

    public static ItemDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_title_text, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
