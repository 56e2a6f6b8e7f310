package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class PeriodSelectorBinding extends PeriodBindingBase {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  /**
   * The root FrameLayout at index 0. It is kept as a field here, unlike the roots of the other
   * bindings.
   */
  public final FrameLayout periodRoot;

  static {
    viewIds.put(R.id.selected_period, 1);
    viewIds.put(R.id.selected_period_text, 2);
    viewIds.put(R.id.period_selector, 3);
    viewIds.put(R.id.period_container, 4);
  }

  public PeriodSelectorBinding(androidx.databinding.d_2 bindingComponent,
      View view) {
    // Five slots: the root at 0 plus four viewIds. The superclass wants them in the order 4, 3, 1,
    // 2, not in index order.
    this(bindingComponent, view, ViewDataBinding.m(bindingComponent, view, 5, null, viewIds));
  }

  private PeriodSelectorBinding(androidx.databinding.d_2 bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, (LinearLayout) bindings[4], (MaterialCardView) bindings[3],
        (LinearLayout) bindings[1], (TextView) bindings[2]);
    this.periodRoot = (FrameLayout) bindings[0];
    this.periodRoot.setTag(null);

    view.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      // Check if there are any pending updates
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    p();
  }

  @Override
  public final boolean n(int localFieldId, int dataBindingVariableId, Object value) {
    return false;
  }
}
