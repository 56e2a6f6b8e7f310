/*
 * Abstract binding exposing a single MaterialButton and observing no fields. inflate builds it
 * from R.layout.dialog_captcha_general with the default binding component, and the data binding
 * library picks the concrete subclass for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBindingBase extends ViewDataBinding {

  public final MaterialButton button;

  public ButtonBindingBase(Object listener, View view, MaterialButton button) {
    // Zero observed fields, consistent with localFieldCount. The listener is passed on as the
    // binding component.
    super(listener, view, 0);
    this.button = button;
  }

  public static final int localFieldCount = 0;

  public static ButtonBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_captcha_general, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
