/*
 * Concrete binding that shows the title of a HeaderItem model in a single TextView. setModel
 * registers the model in observed slot 0, stores it and requests a rebind, and changes the model
 * reports set bits in dirtyFlags. executeBindings takes and clears those bits under the lock. If
 * any of the three bits is set, it writes the model's title into the text view, or null when no
 * model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.HeaderItem;

import com.smilesbitcoin.smiles.R;

public final class TextModelBinding extends TextModelBindingBase {
  public long dirtyFlags = -1L;

  public TextModelBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view) {
    // The layout's only bound view is the root TextView, taken from slot 0 of a one-slot mapping.
    super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] );

    this.titleText.setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change reported during the pass is
      // kept for the next pass rather than lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    HeaderItem Model = this.model;

    java.lang.String androsStringsTitle = null;
    // Mask 0x7 covers model set or any change (0x1), a title change (0x2) and invalidateAll (0x4).
    // After invalidateAll alone, 4 & 7 is 4, so the text is rewritten.
    long bindModelDirty = dirtyFlags & 0x7L;
    if (bindModelDirty != 0) {

      if (Model != null) {
        // read Model.title
        androsStringsTitle = Model.title;
      }
    }
    if (bindModelDirty != 0) {
      TextViewBindingAdapter.setText(this.titleText, androsStringsTitle);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object other, int dataBindingVariableId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((HeaderItem) other, dataBindingVariableId);
    }
    return false;
  }

  private boolean onChangeModel(HeaderItem Model, int fieldId) {
    // Field id 0 means any property changed, 146 the title property
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 146) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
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
      // Bit 0x4 marks a full invalidation and is kept apart from the model bits 0x1 and 0x2.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void setModel(HeaderItem Model) {
    // Re-registers slot 0 to the new model, so that model's change notifications reach
    // onFieldChange in place of the previous model's.
    updateRegistration(0, Model);
    this.model = Model;

    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 155 is the one setModel passes to notifyPropertyChanged. Any other id is refused with
        // false.
        if (155 == variableId) {
            setModel((HeaderItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
