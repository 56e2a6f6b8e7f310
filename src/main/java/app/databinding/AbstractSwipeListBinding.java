/*
 * Base binding for a refreshable list screen made of a RecyclerView, a FrameLayout and a
 * SwipeRefreshLayout. It reserves one observed field slot and declares an abstract refresh for
 * subclasses. inflate has the data binding runtime inflate one fixed layout and return the binding
 * created for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractSwipeListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public AbstractSwipeListBinding(Object obj, View view, RecyclerView recyclerView,
      FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout) {
    super(obj, view, 1);
    this.list = recyclerView;
    this.container = frameLayout;
    this.refreshLayout = swipeRefreshLayout;
  }

  /**
   * Subclasses decide what a refresh does; nothing in this class calls it.
   */
  public abstract void refresh();

    public static AbstractSwipeListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_store, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
