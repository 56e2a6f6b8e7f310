/*
 * Concrete binding for a layout of two checkboxes, two labels and a button. It maps six view slots
 * once and hands three of them to the CheckBoxBinding base. The layout has no variables or
 * expressions, so the dirty-flag methods only track the single invalidate bit, and executeBindings
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class LocationCheckBinding extends CheckBoxBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 are found by id, and slot 0 is the ConstraintLayout root, which mapBindings
    // finds by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_label, 1);
    sViewsWithIds.put(R.id.activity_check, 2);
    sViewsWithIds.put(R.id.location_label, 3);
    sViewsWithIds.put(R.id.location_check, 4);
    sViewsWithIds.put(R.id.button, 5);
  }

  public long mDirtyFlags = -1L;

  public LocationCheckBinding(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // null means the layout has no included bindings. The number 6 must cover the highest slot, 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LocationCheckBinding(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views1) {
    // The base receives the activity checkbox, the button and the location checkbox, in that
    // order.
    super(bindingComponent, root,
        (AppCompatCheckBox) views1[2],
        (MaterialButton) views1[5],
        (AppCompatCheckBox) views1[4]);
    final TextView activityLabel = (TextView) views1[1];
    final TextView locationLabel = (TextView) views1[3];
    ((ConstraintLayout) views1[0]).setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this instance.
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
        // 0x1 is the only bit this binding uses. It means that a full refresh was requested.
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
