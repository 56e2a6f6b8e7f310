/*
 * Abstract base for a binding that carries an int selection, set through the abstract
 * setSelectedIndex that a subclass provides. inflate builds the binding for the
 * item_transaction_details_surveys layout with the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectionBinding extends ViewDataBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final int DEFAULT_VALUE;
	/**
	 * Holds the index that a subclass stores. Nothing in this class reads it or checks its range,
	 * so any int is accepted here.
	 */
	public int selectedIndex;

	static {
		DEFAULT_VALUE = 0;
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public SelectionBinding(final Object bindingComponent, final View view){
		// Zero local observable slots are reserved.
		super(bindingComponent, view, 0);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public abstract void setSelectedIndex(final int p0);

	public static SelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// Returns the binding that the library made for this layout, typed as SelectionBinding.
		return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_surveys, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
