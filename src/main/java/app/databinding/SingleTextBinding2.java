/*
 * Declares an abstract binding that exposes a single TextView, messageText, from its root, with no
 * variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

	public SingleTextBinding2(Object bindingComponent, View root, 
			TextView messageText) {
		super(bindingComponent, root, 0);
		this.messageText = messageText;
	}
	
	public static final int includeIndex = 0;
	
	public final TextView messageText;
	

	/**
	 * Builds the concrete binding for the item_send_sats_amount layout using the default
	 * component.
	 */
	public static SingleTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_send_sats_amount, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
