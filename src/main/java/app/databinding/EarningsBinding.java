/*
 * Concrete binding for a LinearLayout root with two RecyclerViews, a sats_today text and an
 * included toolbar_new layout, whose binding is passed up as toolbarBinding. That toolbar binding
 * is treated as a child: invalidateAll and executeBindings are passed on to it, and
 * hasPendingBindings also asks it. A change it reports through observed slot 0 sets bit 0x1 of
 * dirtyFlags, while bit 0x2 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class EarningsBinding extends EarningsBindingBase {

  /**
   * Include table sized to the 9 binding slots, so the included binding lands in the same array as
   * the plain views.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    String[] includedLayouts = {"toolbar_new"};
    // The root at slot 0 contains one include of toolbar_new, and its binding is stored in slot 1.
    includes.setIncludes(0, includedLayouts, new int[]{1}, new int[]{R.layout.toolbar_new});
    // Plain ids take slots 2 to 8, after the root at 0 and the toolbar include at 1.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.today, 2);
    viewIds.put(R.id.today_title, 3);
    viewIds.put(R.id.sats_today, 4);
    viewIds.put(R.id.today_earnings, 5);
    viewIds.put(R.id.today_earnings_recycler, 6);
    viewIds.put(R.id.earnings, 7);
    viewIds.put(R.id.earnings_recycler, 8);
  }

  public EarningsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewIds));
  }

  private EarningsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, (RecyclerView) bindings[8], (TextView) bindings[4],
        (RecyclerView) bindings[6], (ListItemBinding) bindings[1]);
    MaterialCardView earnings = (MaterialCardView) bindings[7];
    MaterialCardView today = (MaterialCardView) bindings[2];
    MaterialCardView todayEarnings = (MaterialCardView) bindings[5];
    TextView todayTitle = (TextView) bindings[3];

        ((LinearLayout) bindings[0]).setTag(null);
    // Link the included toolbar binding to this one
    ViewDataBinding binding = this.toolbarBinding;
    // setContainedBinding makes this binding the parent of the toolbar binding. It is skipped when
    // the include produced no binding.
    if (binding != null) {
      setContainedBinding(binding);
    }

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // The toolbar binding runs after this binding's own flags are cleared, so one pass here also
    // refreshes the included layout.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Check if there are any pending updates
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar pass counts as pending here, so callers only need to poll this binding.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full invalidation and bit 0x1 a toolbar change. After this call dirtyFlags
      // is 2; a later toolbar change would make it 3.
      dirtyFlags = 2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int dataBindingVariableId) {
    // Slot 0 is the only observed field, reserved by the 1 that EarningsBindingBase passes to
    // super.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbarBinding((ListItemBinding) value, dataBindingVariableId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ListItemBinding ListItemBinding, int fieldId) {
    // Field id 0 means any property of the toolbar binding changed
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
