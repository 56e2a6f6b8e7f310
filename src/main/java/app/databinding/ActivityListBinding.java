/*
 * Concrete binding for a layout whose root is the RecyclerView itself. It observes one view model
 * slot and records changes to it in dirtyFlags. However, executeBindings only clears those flags,
 * so no view is updated from data, and no variable can be set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.fragment.activity.ActivityViewModel;
import com.smilesbitcoin.smiles.R;

public final class ActivityListBinding extends AbstractRecyclerBinding {
  
  public long dirtyFlags = -1;

  public ActivityListBinding(@NonNull DataBindingComponent root, @NonNull View view) {
      // One mapped view, no includes and no id table, so bindings[0] is the tagged root list.
      this(root, view, ViewDataBinding.mapBindings(root, view, 1, null, null));
  }

  private ActivityListBinding(DataBindingComponent root, View view, Object[] bindings) {
      super(root, view
          , (RecyclerView)bindings[0] );
      recyclerView.setTag(null);
      // Stores this binding on the root view so the runtime can find it again from that view.
      view.setTag(R.id.dataBinding,this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full rebind; bit 0x1 is set by view model changes in
        // onChangeViewModel.
        dirtyFlags = 0x2L;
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
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ActivityViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ActivityViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

      return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public void refresh() {
  }

  

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
