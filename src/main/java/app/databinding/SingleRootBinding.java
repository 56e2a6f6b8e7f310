/*
 * Concrete binding for a layout that is a single ConstraintLayout with no other views, variables
 * or observed fields. dirtyFlags is the only state: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class SingleRootBinding extends SingleRootBindingBase {

  public long dirtyFlags = -1L;

  public SingleRootBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    // One slot for the root and no id map, since the layout has no other bound views.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
  }

  private SingleRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The base takes the view first and the component second, the reverse of this constructor's
    // order.
    super(view, bindingComponent);

    ((ConstraintLayout) bindings[0]).setTag(null);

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
