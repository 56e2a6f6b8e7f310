/*
 * Binding with no variables whose root view is itself the single TextView handed to
 * SingleTextBinding2; after construction it only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class SingleTextBinding3 extends SingleTextBinding2 {
  public long mDirtyFlags = -1;

  public SingleTextBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings runs inside the super call because the base constructor needs the view; with a
    // count of 1 and no id map, slot 0 is the root, which is cast to TextView.
    super(bindingComponent, root
        , (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    // Clears the lookup tag that mapBindings used to find the view.
    this.messageText.setTag(null);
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; no variable feeds the text.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
