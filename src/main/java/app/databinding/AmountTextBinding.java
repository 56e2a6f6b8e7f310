/*
 * Binds an AmountModel to two text views, setting each from an int field of the model that setText
 * reads as a string resource id. The model is registered as observable local field 0, so its
 * property changes reach onFieldChange and become dirty bits: 0x1 for the whole model, 0x2 and 0x4
 * for single properties, 0x8 for a full invalidation. executeBindings takes the bits under the
 * same lock and updates only the views whose mask matches.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model.AmountModel;
import com.smilesbitcoin.smiles.R;

public final class AmountTextBinding extends TwoTextBinding2 {
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before any
   * rebind reads it.
   */
  public long mDirtyFlags = -1;

  public AmountTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private AmountTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both update masks, 0xd and 0xb, so the next pass sets both texts even when no
        // model has been given.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (155 == variableId) {
      setViewModel((AmountModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AmountModel ViewModel) {
    // Registers the model as local field 0, the id that onFieldChange switches on.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x1 lies in both masks, so a new model refreshes both texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AmountModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AmountModel ViewModel, int fieldId) {
    // field id 0 stands for a change of every property
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 145) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 137) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelTitle = 0;
    int viewModelSubtitle = 0;
    AmountModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // With a null model the locals stay 0 and are still passed to setText.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            viewModelTitle = viewModel.title;
        }
        if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
            viewModelSubtitle = viewModel.subtitle;
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // setText(int) reads the value as a string resource id, not as a number to display.
        this.titleText.setText(viewModelTitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.subtitleText.setText(viewModelSubtitle);
    }
  }
}
