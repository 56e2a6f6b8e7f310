/*
 * Abstract binding exposing a label TextView and an EditText, with no observed fields. inflate
 * builds it from R.layout.fragment_change_email_new_email with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBindingBase extends ViewDataBinding {

  public final TextView label;

  public final EditText inputField;

  public InputBindingBase(Object listener, View view, TextView label, EditText inputField) {
    // Zero observed fields, matching localFieldCount. Both view references are final.
    super(listener, view, 0);
    this.label = label;
    this.inputField = inputField;
  }

  public static final int localFieldCount = 0;

  public static InputBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_change_email_new_email, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
