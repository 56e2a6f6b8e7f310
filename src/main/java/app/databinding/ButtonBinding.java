/*
 * Abstract base for a layout binding that exposes one MaterialButton. A subclass finds the button
 * and passes it in, and inflate builds the binding for the about_lightning_network layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
	// ===========================================================
	// Fields
	// ===========================================================
	public static final int DEFAULT_VALUE;
	/**
	 * Set once in the constructor from the view that the subclass found.
	 */
	public final MaterialButton button;

	static {
		DEFAULT_VALUE = 0;
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public ButtonBinding(final Object bindingComponent, final View view, final MaterialButton materialButton){
		// Zero local observable slots, so this base registers nothing for field-change tracking.
		super(bindingComponent, view, 0);
		this.button = materialButton;
	}

	public static ButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// inflateInternal inflates the layout and returns the binding that the library created for
		// it, typed here as ButtonBinding.
		return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.about_lightning_network, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
