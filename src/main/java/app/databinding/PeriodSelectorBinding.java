/*
 * Concrete binding for a FrameLayout root holding period_container, period_selector,
 * selected_period and selected_period_text, all passed to PeriodBindingBase. The root is also kept
 * as periodRoot. With no variables, dirtyFlags only marks whether a rebind is pending.
 */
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

  /**
   * Slots 1 to 4 for mapBindings, listed in a different order from the base constructor's
   * parameters. Slot 0 is the FrameLayout root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final FrameLayout periodRoot;

  static {
    viewIds.put(R.id.selected_period, 1);
    viewIds.put(R.id.selected_period_text, 2);
    viewIds.put(R.id.period_selector, 3);
    viewIds.put(R.id.period_container, 4);
  }

  public PeriodSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
  }

  private PeriodSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Reorders the slots for the base: 4 is period_container, 3 is period_selector, 1 is
    // selected_period and 2 is selected_period_text.
    super(bindingComponent, view, (LinearLayout) bindings[4], (MaterialCardView) bindings[3],
        (LinearLayout) bindings[1], (TextView) bindings[2]);
    this.periodRoot = (FrameLayout) bindings[0];
    // Clears the root's tag after mapping. The view is then tagged with this binding below under
    // R.id.dataBinding.
    this.periodRoot.setTag(null);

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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int dataBindingVariableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
