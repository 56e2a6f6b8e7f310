/*
 * Concrete binding for a layout whose LinearLayout root holds one image found by id. It maps two
 * slots and passes no views to the PlainBinding base. With no variables, the dirty-flag methods
 * track only the invalidate bit, and executeBindings updates nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class SneakersBinding2 extends PlainBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // The image with id sneakers goes to slot 1. Slot 0 is the root, located through its binding
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sneakers, 1);
  }

  public long mDirtyFlags = -1L;

  public SneakersBinding2(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Two slots cover the root and the single image, and there are no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SneakersBinding2(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views1) {
    // The base takes no view references, so the mapped image is reachable only through the root's
    // view tree.
    super(bindingComponent, root);
    final ImageView sneakers = (ImageView) views1[1];
    ((LinearLayout) views1[0]).setTag(null);
    // Lets DataBindingUtil.getBinding on the root find this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag and stands for a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
