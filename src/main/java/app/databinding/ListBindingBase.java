/*
 * Abstract binding exposing a RecyclerView and the binding of an included layout, typed
 * ToggleLabelBinding. It reserves one observed field slot, and inflate builds it from
 * R.layout.fragment_transaction_details with the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {

  public final RecyclerView listView;

  public final ToggleLabelBinding contentBinding;

  /**
   * The ToggleLabelBinding passed in is stored as given. This class does nothing else with it.
   */
  public ListBindingBase(Object listener, View view, RecyclerView listView,
      ToggleLabelBinding contentBinding) {
    // The 1 reserves a single observed field slot for a subclass to register.
    super(listener, view, 1);
    this.listView = listView;
    this.contentBinding = contentBinding;
  }

  public static final int localFieldCount = 0;

  public static ListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_transaction_details, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
