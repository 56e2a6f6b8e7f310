/*
 * Abstract base that exposes three TextViews in the order a subclass passes them, with no
 * observable slots. inflate builds the binding for the item_country_phone layout using the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final int DEFAULT_VALUE;
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;

	static {
		DEFAULT_VALUE = 0;
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public TextTripleBinding(final Object bindingComponent, final View view, final TextView textView, final TextView textView2, final TextView textView3){
		// Zero local observable slots, so nothing here takes part in field-change tracking.
		super(bindingComponent, view, 0);
		// Fields follow the argument order, so a subclass that passes its views in a different
		// order changes which view each name refers to.
		this.firstText = textView;
		this.secondText = textView2;
		this.thirdText = textView3;
	}

	public static TextTripleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// The returned object is whichever binding the library made for this layout, typed as
		// TextTripleBinding.
		return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_country_phone, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
