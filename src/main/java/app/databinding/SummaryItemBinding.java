/*
 * Concrete binding for a summary row that shows an icon, a title and a time label from one
 * ActivityUpdateViewModel. setItem registers the item in observed slot 0, stores it and schedules
 * a rebind. Property changes of the item then arrive through onFieldChange as dirty bits.
 * executeBindings snapshots the bits and rebinds only the views whose inputs changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;
import app.model.ActivityUpdateViewModel;

public final class SummaryItemBinding extends ImageTextBinding3 {
  /**
   * Bits: 0x1 is the item being set or a whole-object change, 0x2 a change of field 106 and 0x4 a
   * full rebind.
   */
  public long dirtyFlags;

  @NonNull
  public final TextView mboundView3;

  @SuppressWarnings("unused")public SummaryItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots with no includes or ids: the root and three tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.dirtyFlags = -1;
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 3, the time label, is held in this class's own field.
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4;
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
        return onChangeItem((ActivityUpdateViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(ActivityUpdateViewModel item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 106) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable ActivityUpdateViewModel Item) {
    // Moves the observer to the new item so its property changes set bits here.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    int androidDrawableResId = 0;
    String relativeTime = null;
    String text = null;
    ActivityUpdateViewModel item = this.item;
    // Mask 0x7 matches any bit, and the inner 0x5 test limits the icon and title to a new item or
    // a full rebind. For example, when the item reports field 106, only 0x2 is set. Since 0x2 &
    // 0x5 is zero, the icon and title are skipped, but 0x2 & 0x7 is nonzero, so relativeTime is
    // read and the time label is set.
    if ((dirtyFlagsLocal & 0x7L) != 0) {


        if ((dirtyFlagsLocal & 0x5L) != 0) {

                // With a null item, the icon gets resource id 0 and the title gets null.
                if (item != null) {
                    // read item.iconRes
                    androidDrawableResId = item.iconRes;
                    // read item.text
                    text = item.text;
                }
        }

        if (item != null) {
            // read item.relativeTime
            relativeTime = item.relativeTime;
        }
    }
    if ((dirtyFlagsLocal & 0x5L) != 0) {
        ViewBindings.setImageResourceId(this.imageView, androidDrawableResId);
        TextViewBindingAdapter.setText(this.titleView, text);
    }
    if ((dirtyFlagsLocal & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, relativeTime);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setItem((ActivityUpdateViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
