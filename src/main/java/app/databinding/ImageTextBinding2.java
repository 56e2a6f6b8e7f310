/*
 * Binds a layout with several root views to an icon ImageView and a label TextView. The first root
 * becomes the binding's root, and every root is tagged with this binding; no variables are bound,
 * so the dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class ImageTextBinding2 extends ImageTextBinding {

  // Bits of the bindings that still have to be executed
  public long mDirtyFlags = -1L;

  public ImageTextBinding2(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapViews(bindingComponent, roots));
  }
  /**
   * roots must hold at least one view, because roots[0] is read for the superclass root.
   */
  private ImageTextBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0]
        , (ImageView) bindings[0]
        , (TextView) bindings[1]
        );
    this.iconImage.setTag(null);
    this.labelText.setTag(null);
    for (View view : roots) { view.setTag(R.id.dataBinding, this); }
    invalidateAll();
  }

  private static Object[] mapViews(DataBindingComponent bindingComponent, View[] roots) {
    // Fills two slots from the roots with no id table; slot 0 goes to the icon and slot 1 to the
    // label.
    return ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
