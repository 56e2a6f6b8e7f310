/*
 * Concrete binding whose root is a SwipeRefreshLayout holding a RecyclerView, a FrameLayout
 * container and a HorizontalScrollView of filters. The recycler, container and root go to
 * AbstractSwipeListBinding, and the rest are looked up as locals. It declares no variables, yet
 * onFieldChange treats observed slot 0 as a StoreViewModel and sets bit 0x1 on any change, while
 * invalidateAll uses bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.smiles.fragment.store.StoreViewModel;
import com.smilesbitcoin.smiles.R;

public final class FragmentStoreBinding extends AbstractSwipeListBinding {
  /**
   * Slots for mapBindings: recycler 1, deals_scroller 2, deals_filters_container 3 and
   * store_content_container 4. Slot 0 is the SwipeRefreshLayout root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.recycler, 1);
    viewIds.put(R.id.deals_scroller, 2);
    viewIds.put(R.id.deals_filters_container, 3);
    viewIds.put(R.id.store_content_container, 4);
  }

  public FragmentStoreBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
  }

  private FragmentStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Passes slot 1 as the RecyclerView, slot 4 as the FrameLayout and the root at slot 0 as the
    // SwipeRefreshLayout.
    super(bindingComponent, view, (RecyclerView) bindings[1], (FrameLayout) bindings[4],
        (SwipeRefreshLayout) bindings[0]);
    LinearLayout dealsFiltersContainer = (LinearLayout) bindings[3];
    HorizontalScrollView dealsScroller = (HorizontalScrollView) bindings[2];

    // Clears the tag on the base's refreshLayout view before the binding tags the root under
    // R.id.dataBinding below.
    this.refreshLayout.setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Check if there are any pending updates
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A full invalidation is bit 0x2 and a model change is bit 0x1, so both can be pending at
      // once, giving 0x3.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object other, int dataBindingVariableId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((StoreViewModel) other, dataBindingVariableId);
    }
    return false;
  }

  /**
   * Any-property change (field id 0) marks bit 0x1. Any other field id returns false and leaves
   * the flags untouched.
   */
  private boolean onChangeModel(StoreViewModel Model, int fieldId) {
    // Field id 0 means any property of the model changed
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void refresh() {
    // Do Nothing
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
