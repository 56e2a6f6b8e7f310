/*
 * Abstract binding with no view fields and no observed fields. inflate builds it from
 * R.layout.item_activity_weekly_summary through the default binding component and returns the
 * concrete subclass the library maps to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleRootBindingBase extends ViewDataBinding {

  public SingleRootBindingBase(View view, Object listener) {
    super(listener, view, 0);
  }

  public static final int localFieldCount = 0;

  public static SingleRootBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_weekly_summary, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
