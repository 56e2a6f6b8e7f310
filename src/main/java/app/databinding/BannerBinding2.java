/*
 * Concrete binding for a ConstraintLayout root holding banner_image and banner_text, with no
 * variables or observed fields. dirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class BannerBinding2 extends AbstractPlainBinding {

  /**
   * Slot indexes for mapBindings. Slot 0 is reserved for the root, so the two ids take slots 1 and
   * 2.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.banner_image, 1);
    viewIds.put(R.id.banner_text, 2);
  }

  public BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
  }

  private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view);
    ImageView bannerImage = (ImageView) bindings[1];
    TextView bannerText = (TextView) bindings[2];

    ((ConstraintLayout) bindings[0]).setTag(null);

    // Registers this binding on the root view under R.id.dataBinding so it can be looked up later.
    // invalidateAll then sets dirtyFlags to 1 and asks for a rebind.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * There are no expressions to evaluate, so a pass only resets the flags to 0. That makes
   * hasPendingBindings false until the next invalidateAll.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Check if there are any pending updates
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int dataBindingVariableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
