package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class SingleRootBinding extends SingleRootBindingBase {

  public long dirtyFlags = -1L;

  public SingleRootBinding(androidx.databinding.d_2 bindingComponent,
      View view) {
    // One slot and no viewIds map: this layout exposes only its root ConstraintLayout at index 0.
    this(bindingComponent, view, ViewDataBinding.m(bindingComponent, view, 1, null, null));
  }

  private SingleRootBinding(androidx.databinding.d_2 bindingComponent, View view,
      Object[] bindings) {
    // The base takes the view first, so the binding component goes second.
    super(view, bindingComponent);

    ((ConstraintLayout) bindings[0]).setTag(null);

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
      // Sole pending bit, since there are no variables to track.
      dirtyFlags = 1L;
    }
    p();
  }

  @Override
  public final boolean n(int localFieldId, int dataBindingVariableId, Object value) {
    return false;
  }
}
