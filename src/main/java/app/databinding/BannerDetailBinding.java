/*
 * Concrete binding for a NestedScrollView layout with a close icon, title, banner image, play
 * button and sponsor subtext, all handed to PromoBannerBindingBase in that base's argument order.
 * It has no variables, so rebinding only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class BannerDetailBinding extends PromoBannerBindingBase {

  /**
   * Slot map for mapBindings: the ids go to slots 1 to 5, and slot 0 is the scroll view root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.close, 1);
    viewIds.put(R.id.title_text, 2);
    viewIds.put(R.id.image_banner, 3);
    viewIds.put(R.id.play_button, 4);
    viewIds.put(R.id.sponsor_subtext, 5);
  }

  public BannerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
  }

  private BannerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Slots are reordered to fit the base constructor: 1 is close, 3 is image_banner, 4 is
    // play_button, 5 is sponsor_subtext and 2 is title_text.
    super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[3],
        (MaterialButton) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);

        ((NestedScrollView) bindings[0]).setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Starts out true: dirtyFlags begins at -1, and invalidateAll in the constructor sets it to 1.
   * Only executeBindings brings it back to 0.
   */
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
