/*
 * Base binding with no views, variables or observed fields; it only ties a layout root to the data
 * binding runtime. inflate inflates one fixed layout and returns the binding the runtime creates
 * for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPlainBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractPlainBinding(Object obj, View view) {
    super(obj, view, 0);
  }

  public static AbstractPlainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_specials_screen_banner, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
