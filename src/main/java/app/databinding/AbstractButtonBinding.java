/*
 * Base binding for a layout whose only bound view is one MaterialButton; a concrete subclass
 * passes the button from its mapped views to the constructor. The static inflate call has the data
 * binding runtime inflate one fixed layout with the default component and return the binding it
 * creates for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final MaterialButton button;

  public AbstractButtonBinding(Object obj, View view, MaterialButton materialButton) {
    super(obj, view, 0);
    this.button = materialButton;
  }

  public static AbstractButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.dialog_captcha, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
