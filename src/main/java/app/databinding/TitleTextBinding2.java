/*
 * Binds a String variable to one TextView in a layout with a LinearLayout root. setText or
 * setVariable with id 11 stores the string in mText and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings then writes mText into labelText when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smilesbitcoin.smiles.R;

public final class TitleTextBinding2 extends TextBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  /**
   * Slot 1 is found through its binding tag rather than by id, because it carries the text
   * expression.
   */
  public final TextView labelText;

  static {
    sViewsWithIds = new SparseIntArray();
    // title_text is located by id in slot 2. Slot 0 is the root and slot 1 is the tagged label.
    sViewsWithIds.put(R.id.title_text, 2);
  }

  public TitleTextBinding2(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Three slots cover the root, the label and title_text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitleTextBinding2(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views2) {
    super(bindingComponent, root);
    final TextView titleText = (TextView) views2[2];
    ((LinearLayout) views2[0]).setTag(null);
    this.labelText = (TextView) views2[1];
    this.labelText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x2 is the full-refresh bit, separate from 0x1, which setText sets. Both fall inside the
        // mask 0x3 tested in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // mText is read after the flags are cleared, so a setText that races with this pass either is
    // seen now or leaves 0x1 set for the next pass.
    java.lang.String text = this.mText;

    // Example: after only invalidateAll, the mask is 0x2, and 0x2 & 0x3 is nonzero, so the label
    // is written even if mText is null.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, text);
    }
  }

  @Override
  public final void setText(final String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (11 == variableId) {
      setText((String) variable);
    } else {
      return false;
    }
    return true;
  }
}
