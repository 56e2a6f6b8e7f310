/*
 * Base binding that exposes one RecyclerView and declares no variables or observed fields. inflate
 * asks the data binding runtime to inflate a single fixed layout with the default component and
 * returns the binding created for it. The list's adapter is set outside this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final RecyclerView list;

  public AbstractListBinding(Object obj, View view, RecyclerView recyclerView) {
    super(obj, view, 0);
    this.list = recyclerView;
  }

  public static AbstractListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.bottom_sheet_choose_country_phone, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
