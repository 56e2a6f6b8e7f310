/*
 * Binds a notification list row to the view model held in item. setItem registers the model for
 * change callbacks, marks the binding dirty and requests a rebind; executeBindings later copies
 * the icon, text and relative time into the image, the title and a second TextView. Each dirty bit
 * stands for one cause, and masks of those bits let a single property change rewrite only the
 * views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.model.ActivityUpdateViewModel;
import app.model.ReceivedSatsViewModel;
import com.smilesbitcoin.smiles.R;

public final class NotificationItemBinding extends ItemSheetBinding {

  public static final SparseIntArray sViewsWithIds;

  // Bits of the bindings that still have to be executed
  public long mDirtyFlags = -1L;

  /**
   * Relative-time TextView from slot 3, held here because the superclass takes only the image,
   * title and unread indicator.
   */
  public final TextView mboundView2;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unread_indicator, 4);
  }

  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[4]
        );
    this.image.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[3];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; both masks in executeBindings include it, so every view is
        // rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItem((ReceivedSatsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0x1, which both masks cover; field id 106 sets 0x2, which only the
   * relative-time mask 0x7 covers. Any other id leaves the flags alone and returns false.
   */
  private boolean onChangeItem(ReceivedSatsViewModel item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 106) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemIconRes = 0;
    String androidxDatabindingViewDataBindingSafeUnboxItemRelativeTime = null;
    String androidxDatabindingViewDataBindingSafeUnboxItemText = null;

    // Takes and clears the flags in one step, so bits set during this pass are kept for the next
    // rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ActivityUpdateViewModel item = this.item;
    if ((dirtyFlags & 0x7L) != 0) {



        // With a null item the defaults stay, so the image gets resource 0 and both texts get
        // null.
        if (item != null) {
            // read item.iconRes
            androidxDatabindingViewDataBindingSafeUnboxItemIconRes = item.iconRes;
            // read item.relativeTime
            androidxDatabindingViewDataBindingSafeUnboxItemRelativeTime = item.relativeTime;
            // read item.text
            androidxDatabindingViewDataBindingSafeUnboxItemText = item.text;
        }
    }
    // Example: after field 106 changes, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the image and title
    // are skipped, while 0x2 & 0x7 is nonzero, so only the relative time is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {

        app.ui.binding2.ViewBindings.setImageResourceId(this.image, androidxDatabindingViewDataBindingSafeUnboxItemIconRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxItemText);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemRelativeTime);
    }
  }

  @Override
  public final void setItem(ReceivedSatsViewModel item) {
    // Registering under local field 0 makes later changes on the model arrive in onFieldChange as
    // case 0.
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setItem((ReceivedSatsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
