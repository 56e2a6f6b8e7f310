/*
 * Binds a rewards summary panel to a SalesTotals item. setListItem registers the item for change
 * callbacks, sets bit 0x1 and requests a rebind, and each property change arriving through
 * onFieldChange sets its own bit. executeBindings copies the pending, confirmed, total and summary
 * texts into four TextViews. Each view is guarded by a mask of its own property bit plus 0x1 for a
 * new item and 0x20 for a full invalidate, so a single property change rewrites one view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.sales.SalesTotals;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class RewardsBinding extends DetailsPanelBinding {

  /**
   * Slots 5 to 12 are found by id; slots 0 to 4 hold the root and the four text views the item
   * fills.
   */
  public static final SparseIntArray sViewsWithIds;

  // Bits of the bindings that still have to be executed
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.white_bg, 5);
    sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 6);
    sViewsWithIds.put(R.id.show_orders_btn, 7);
    sViewsWithIds.put(R.id.pending_rewards_title, 8);
    sViewsWithIds.put(R.id.confirmed_rewards_title, 9);
    sViewsWithIds.put(R.id.separator, 10);
    sViewsWithIds.put(R.id.total_rewards_title, 11);
    sViewsWithIds.put(R.id.white_block_space, 12);
  }

  public RewardsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (View) bindings[10]
        , (MaterialButton) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        );
    this.caption.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    this.value.setTag(null);
    this.subtitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit and is part of every mask in executeBindings.
        mDirtyFlags = 0x20L;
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
            return onChangeListItem((SalesTotals) object, fieldId);
    }
    return false;
  }
  /**
   * Field 99 sets 0x2, 28 sets 0x4, 150 sets 0x8 and 149 sets 0x10; field 0 sets 0x1, which every
   * mask includes. Any other id returns false without marking anything.
   */
  private boolean onChangeListItem(SalesTotals listItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 99) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 150) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 149) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String androidxDatabindingViewDataBindingSafeUnboxListItemTotalSummary = null;
    String androidxDatabindingViewDataBindingSafeUnboxListItemPendingText = null;
    String androidxDatabindingViewDataBindingSafeUnboxListItemDetailText = null;
    String androidxDatabindingViewDataBindingSafeUnboxListItemTotalSats = null;

    // Snapshot and reset happen under the lock, so bits set by a change during this pass stay for
    // the next rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    app.sales.SalesTotals listItem = this.listItem;
    // 0x3f covers every bit, so all four texts are read whenever anything is dirty; the narrower
    // masks below decide which views are written.
    if ((dirtyFlags & 0x3fL) != 0) {



        // With a null item all four texts stay null and are written as null to the dirty views.
        if (listItem != null) {
            // read listItem.totalSummary
            androidxDatabindingViewDataBindingSafeUnboxListItemTotalSummary = listItem.totalSummary;
            // read listItem.pendingText
            androidxDatabindingViewDataBindingSafeUnboxListItemPendingText = listItem.pendingText;
            // read listItem.detailText
            androidxDatabindingViewDataBindingSafeUnboxListItemDetailText = listItem.confirmedText;
            // read listItem.totalSats
            androidxDatabindingViewDataBindingSafeUnboxListItemTotalSats = listItem.totalSats;
        }
    }
    // The caption takes the confirmed text when bit 0x4 (field 28), 0x1 or 0x20 is set.
    if ((dirtyFlags & 0x25L) != 0) {

        app.ui.binding2.ViewBindings.setSatsText(this.caption, androidxDatabindingViewDataBindingSafeUnboxListItemDetailText);
    }
    if ((dirtyFlags & 0x23L) != 0) {

        app.ui.binding2.ViewBindings.setSatsText(this.title, androidxDatabindingViewDataBindingSafeUnboxListItemPendingText);
    }
    // Example: a change to field 150 leaves dirtyFlags at 0x8; 0x8 & 0x29 is nonzero, so value
    // gets totalSats, while 0x25, 0x23 and 0x31 each give 0 and their views are skipped.
    if ((dirtyFlags & 0x29L) != 0) {

        app.ui.binding2.ViewBindings.setSatsText(this.value, androidxDatabindingViewDataBindingSafeUnboxListItemTotalSats);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, androidxDatabindingViewDataBindingSafeUnboxListItemTotalSummary);
    }
  }

  @Override
  public final void setListItem(SalesTotals listItem) {
    // Local field 0 routes the item's change callbacks to case 0 of onFieldChange.
    updateRegistration(0, listItem);
    this.listItem = listItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 155 is accepted, and it is cast to SalesTotals, so a value of another
        // type throws ClassCastException.
        if (155 == variableId) {
            setListItem((SalesTotals) variable);
        } else {
            return false;
        }
        return true;
    }
}
