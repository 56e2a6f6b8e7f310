/*
 * Binding for the item_account_deletion layout, exposing its icon and label views and a
 * DeleteAccountItem variable. Subclasses implement setItem; the superclass reserves one observable
 * field slot, and inflate builds the binding with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.DeleteAccountItem;

public abstract class ItemBinding extends ViewDataBinding {

		  public final ImageView icon;
		  public final TextView labelText;
	public DeleteAccountItem item;

    public ItemBinding(Object bindingComponent, View root, 
	    ImageView icon
	  , TextView labelText
	  ) {

		super(bindingComponent, root, 1);
	this.icon = icon;
	this.labelText = labelText;
    }

    public static final int resourceId = 0;

		public abstract void setItem(
				DeleteAccountItem
				item);

    public static ItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_account_deletion, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
