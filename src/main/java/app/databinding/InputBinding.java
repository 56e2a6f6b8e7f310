/*
 * Holds typed views of the fragment_login_enter_confirmation layout: a submit button, an input
 * field, and the binding of an included layout exposed as includedBinding. The 1 given to the
 * superclass reserves one observable field slot, and inflate builds the binding with the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputBinding extends ViewDataBinding  {

		  public final MaterialButton submitButton;
		  public final EditText inputField;
		  public final ListItemBinding includedBinding;

    public InputBinding(Object bindingComponent, View root, 
	    MaterialButton submitButton
	  , EditText inputField
	  , ListItemBinding includedBinding
	  ) {

		super(bindingComponent, root, 1);
	this.submitButton = submitButton;
	this.inputField = inputField;
	this.includedBinding = includedBinding;
    }

    public static final int resourceId = 0;

		  public static InputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		  		  return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_login_enter_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
		  }
}
