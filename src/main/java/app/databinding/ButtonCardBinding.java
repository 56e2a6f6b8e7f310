/*
 * Concrete binding for a card layout whose root is a ConstraintLayout holding one button. It binds
 * no data: invalidateAll only marks it dirty and schedules a pass, and executeBindings simply
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ButtonCardBinding extends AbstractButtonBinding {
  /**
   * Maps the button's id to slot 1 of the mapped view array; slot 0 is the root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.button, 1);
  }

  public long dirtyFlags = -1;

  public ButtonCardBinding(@NonNull DataBindingComponent root, @NonNull View view) {
      // Two slots: the root and the button found through viewIds.
      this(root, view, ViewDataBinding.mapBindings(root, view, 2, null, viewIds));
  }

  private ButtonCardBinding(DataBindingComponent root, View view, Object[] bindings) {
      super(root, view
          , (MaterialButton)bindings[1] );
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Lets the runtime look this binding up from its root view.
      view.setTag(R.id.dataBinding,this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is reported as unhandled.
    return false;
  }
}
