/*
 * Base binding for an email-change confirmation screen that holds a hint, an input box and a code
 * label, plus two bindable strings: the new email address and the code. Subclasses implement the
 * setters so that each stores its value, marks it dirty and schedules a rebind. inflate creates
 * the concrete binding for one fixed layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConfirmationCodeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeText;

  @Bindable
  public String newEmail;

  @Bindable
  public String code;

  public AbstractConfirmationCodeBinding(Object obj, View view, TextView textView,
      EditText editText, TextView textView2) {
    // With zero observed fields, both strings reach the views only through the setters.
    super(obj, view, 0);
    this.hint = textView;
    this.codeEdit = editText;
    this.codeText = textView2;
  }

  public abstract void setNewEmail(String newEmail);

  public abstract void setCode(String code);

  public static AbstractConfirmationCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_change_email_confirmation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
