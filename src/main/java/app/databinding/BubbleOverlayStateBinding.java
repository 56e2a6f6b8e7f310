/*
 * Concrete binding with no variables and no observers: the constructor finds the layout's views,
 * hands five of them to BubbleOverlayBinding2 and registers itself on the root, and each later
 * call only sets, reports or clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.view.BubbleAnimationOverlayImageView;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class BubbleOverlayStateBinding extends BubbleOverlayBinding2 {
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
   * mapped slots run from 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bubble_animation_overlay, 1);
    sViewsWithIds.put(R.id.close_btn, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.link, 4);
    sViewsWithIds.put(R.id.continue_end_btn, 5);
    sViewsWithIds.put(R.id.group, 6);
  }

  public long mDirtyFlags = -1;

  public BubbleOverlayStateBinding(DataBindingComponent bindingComponent,
      View root) {
    // Seven slots: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private BubbleOverlayStateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The group view in slot 6 is located but not kept in any field.
    super(bindingComponent
        , root
        , (BubbleAnimationOverlayImageView) bindings[1]
        , (ImageView) bindings[2]
        , (MaterialButton) bindings[5]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the data binding library find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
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
    // Accepts any id and value without storing them and reports them as set.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags, so hasPendingBindings turns false after the first pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
