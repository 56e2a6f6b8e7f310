/*
 * Base binding that exposes one RecyclerView and reserves one observed field slot, in which a
 * subclass can register an observable model. Subclasses also implement refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final RecyclerView recyclerView;

  public AbstractRecyclerBinding(Object obj, View view, RecyclerView recyclerView) {
    super(obj, view, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void refresh();
}
