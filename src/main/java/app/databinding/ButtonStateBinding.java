/*
 * Binding with no variables that locates the root and a single button, passes the button to
 * ButtonBinding2, registers itself on the root, and keeps one dirty bit that each rebind simply
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ButtonStateBinding extends ButtonBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button, 1);
  }

  public long mDirtyFlags = -1;

  public ButtonStateBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the button, mapped through sViewsWithIds, at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ButtonStateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent
        , root
        , (MaterialButton) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // With the lookup tag on the root layout cleared, the root instead carries this binding under
    // R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    // Sets the one dirty bit so a first rebind is scheduled; executeBindings has nothing to write
    // and only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
