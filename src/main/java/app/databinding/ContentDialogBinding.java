/*
 * Concrete binding for a ConstraintLayout layout with the views content, close, title, title_text,
 * verify_btn and robot_image. Only verify_btn is handed to ButtonBindingBase. It has no variables
 * or observed fields, so a binding pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ContentDialogBinding extends ButtonBindingBase {

  /**
   * Slot indexes 1 to 6 for mapBindings. Slot 0 is the root, which is why mapBindings is given 7
   * slots.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIds.put(R.id.content, 1);
    viewIds.put(com.smilesbitcoin.smiles.R.id.close, 2);
    viewIds.put(R.id.title, 3);
    viewIds.put(com.smilesbitcoin.smiles.R.id.title_text, 4);
    viewIds.put(com.smilesbitcoin.smiles.R.id.verify_btn, 5);
    viewIds.put(com.smilesbitcoin.smiles.R.id.robot_image, 6);
  }

  public ContentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
  }

  private ContentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Slot 5 is verify_btn, the one view the base keeps as its button field. The other views are
    // cast into locals below.
    super(bindingComponent, view, (MaterialButton) bindings[5]);
    ImageView close = (ImageView) bindings[2];
    ConstraintLayout content = (ConstraintLayout) bindings[1];
    ImageView robotImage = (ImageView) bindings[6];
    TextView title = (TextView) bindings[3];
    TextView titleText = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);

    // Storing this binding under the dataBinding id makes it retrievable from its root view.
    // invalidateAll then marks it dirty and requests the first rebind.
    view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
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

  /**
   * No observed fields exist, so no change notification can mark this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object value, int dataBindingVariableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
