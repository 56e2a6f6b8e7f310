/*
 * Binding with no variables for a layout with an image and two texts: it locates the views by id,
 * gives them to ImageTextsBinding, registers itself on the root, and keeps one dirty bit that
 * rebinds only clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class CongratsImageBinding extends ImageTextsBinding {
  /**
   * Slots 1 to 3 hold image, congrats_title and sats_text; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.congrats_title, 2);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.sats_text, 3);
  }

  public long mDirtyFlags = -1;

  public CongratsImageBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CongratsImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ImageTextsBinding takes the root first and the binding component last, unlike the other
    // bases here.
    super(root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , bindingComponent);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the data binding library can look it up from the view.
    root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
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
    // Only clears the flags; there are no variables to write to the views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
