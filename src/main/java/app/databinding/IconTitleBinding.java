/*
 * Binding with no variables whose constructor calls the base first, then locates the root and
 * three ids, keeps none of them, and registers itself on the root; its one dirty bit is only set
 * and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class IconTitleBinding extends IconTitleBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.sub_title, 3);
  }

  public long mDirtyFlags = -1;

  public IconTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(root
        , bindingComponent);
    // Four slots: the root plus icon, title and sub_title; only slot 0 is used, to clear its
    // lookup tag.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
    // Schedules one rebind, which just clears the bit.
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
    // Nothing is bound, so the pass only marks the binding as up to date.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
