/*
 * Holds typed references to the views of a code-entry form, including a nested ListItemBinding.
 * The static inflate method builds the concrete binding from a fixed layout resource using the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CodeInputFormBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public final MaterialButton submitButton;

  public final TextView errorText;

  public final EditText codeInput;

  public final ListItemBinding codeInputField;
  /**
   * Unlike the sibling bindings, the root comes first and bindingComponent comes last, so callers
   * must pass arguments in exactly this order.
   */
  public CodeInputFormBinding(final View root,
                              final EditText codeInput, final TextView errorText,
                              final ListItemBinding codeInputField,
                              final MaterialButton submitButton,
                              final Object bindingComponent) {
    // One local observable slot is reserved, so a concrete subclass can register one observable
    // with updateRegistration.
    super(bindingComponent, root, 1);
    this.submitButton = submitButton;
    this.errorText = errorText;
    this.codeInput = codeInput;
    this.codeInputField = codeInputField;
  }

  public static CodeInputFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root. Root is then only used for
    // layout parameters.
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_activate_phone, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
