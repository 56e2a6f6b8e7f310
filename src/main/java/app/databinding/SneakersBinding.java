/*
 * Binding with no variables that passes only the component and root to EmptyBinding2, then locates
 * the root and the sneakers view, keeps neither, and registers itself on the root; rebinds only
 * clear its one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class SneakersBinding extends EmptyBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is the sneakers view; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.sneakers, 1);
  }

  public long mDirtyFlags = -1;

  public SneakersBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // mapBindings can run after super because nothing it finds goes to the base constructor.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Setting the bit makes the first rebind run once and then report no pending bindings.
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
