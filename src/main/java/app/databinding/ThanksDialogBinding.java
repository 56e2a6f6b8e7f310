/*
 * Concrete binding for a thanks dialog layout with a FrameLayout root. Its two mapped views go to
 * the base class as the icon and text fields. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class ThanksDialogBinding extends AbstractImageTextBinding {
  public static final SparseIntArray viewIds;

  static {
    // Slot 0 is the root; the two ids fill slots 1 and 2, which the constructor passes on as the
    // image view and the text view.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.close, 1);
    viewIds.put(R.id.thanks_btn, 2);
  }

  @NonNull
  public final FrameLayout container;
  public long dirtyFlags = -1;

  public ThanksDialogBinding(@NonNull DataBindingComponent root, @NonNull View view) {
      this(root, view, ViewDataBinding.mapBindings(root, view, 3, null, viewIds));
  }

  private ThanksDialogBinding(DataBindingComponent root, View view, Object[] bindings) {
      super(root, view
          , (ImageView) bindings[1]
          , (TextView) bindings[2] );
      container = (FrameLayout) bindings[0];
      container.setTag(null);
      // Lets the runtime find this binding from the root view.
      view.setTag(R.id.dataBinding,this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is unhandled.
    return false;
  }
}
