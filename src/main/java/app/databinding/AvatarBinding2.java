/*
 * Concrete binding for a card layout that holds avatar_text and avatar_image and declares no
 * variables. The public constructor maps the views into a slot array, and the private one hands
 * those slots to the base. dirtyFlags only records whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class AvatarBinding2 extends AbstractIconTextBinding {

  /**
   * Maps view ids to slot indexes in the array that mapBindings fills. Slot 0 is the root card, so
   * the ids start at 1.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.avatar_text, 1);
    viewIds.put(R.id.avatar_image, 2);
  }

  /**
   * Three slots: the root plus the two ids in viewIds, with no included layouts.
   */
  public AvatarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
  }

  private AvatarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);

    ((MaterialCardView) bindings[0]).setTag(null);

    // Once the root's mapping tag is cleared, tagging the view with this binding lets
    // DataBindingUtil.getBinding find it. invalidateAll then schedules the first binding pass.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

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
