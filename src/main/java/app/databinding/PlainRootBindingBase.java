/*
 * Abstract binding with no view fields and no observed fields. inflate builds it from
 * R.layout.item_transaction_details_send_receive_info with the default binding component and
 * returns the subclass the library maps to that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainRootBindingBase extends ViewDataBinding {

  public PlainRootBindingBase(View view, Object listener) {
    super(listener, view, 0);
  }

  public static final int localFieldCount = 0;

  public static PlainRootBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_transaction_details_send_receive_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
