/*
 * Base binding with no view fields, only a bindable timestamp and an enabled flag. Subclasses
 * supply the two setters, and inflate has the data binding runtime build the concrete binding for
 * one fixed layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFlagBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Bindable
  public long timestamp;

  @Bindable
  public boolean enabled;

  public AbstractFlagBinding(Object obj, View view) {
    super(obj, view, 0);
  }

  public abstract void setTimestamp(long timestamp);

  public abstract void setEnabled(boolean enabled);

  public static AbstractFlagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_rewards, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
