/*
 * Abstract binding for fragment_sign_up that holds a submit button, five EditText inputs and an
 * image, all final and set once in the constructor; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FormBinding2 extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final EditText thirdInput;

  public final EditText fourthInput;

  public final ImageView icon;

  public final EditText fifthInput;

  public static final int NO_FLAGS = 0x0;

  public FormBinding2(Object _bindingComponent, View _root,
      MaterialButton submitButton, EditText firstInput, EditText secondInput, EditText thirdInput,
      EditText fourthInput, ImageView icon, EditText fifthInput) {
    // Passes zero observable local fields to the base class.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.icon = icon;
    this.fifthInput = fifthInput;
  }

  /**
   * Inflates fragment_sign_up with the default component and returns the result typed as
   * FormBinding2; the view joins root only when attachToRoot is true.
   */
  public static FormBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_sign_up, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
