/*
 * Abstract binding for item_transaction_details_boost with no view fields and one String variable
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  public String mText;

  public static final int NO_FLAGS = 0x0;

  public TextBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setText(String text);

  /**
   * Inflates the layout with the default component and returns it typed as TextBinding.
   */
  public static TextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_boost, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
