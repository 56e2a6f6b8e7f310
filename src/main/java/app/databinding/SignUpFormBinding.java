/*
 * Concrete binding for a sign-up form with name, email, username and referral inputs, a checkmark
 * image and a button. It maps eight slots once and passes seven views to FormBinding2. The layout
 * has no variables, so executeBindings only clears the single invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class SignUpFormBinding extends FormBinding2 {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Every child is found by id in slots 1 to 7. Slot 0 is the ConstraintLayout root, found
    // through its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_name, 1);
    sViewsWithIds.put(R.id.last_name, 2);
    sViewsWithIds.put(R.id.email, 3);
    sViewsWithIds.put(R.id.username, 4);
    sViewsWithIds.put(R.id.referral_code, 5);
    sViewsWithIds.put(R.id.referral_code_checkmark, 6);
    sViewsWithIds.put(R.id.button, 7);
  }

  public long mDirtyFlags = -1L;

  public SignUpFormBinding(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // The slot count 8 must exceed the highest slot number, 7, or mapBindings cannot store the
    // button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SignUpFormBinding(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views1) {
    // Passed in the order SignUpFragment reads the base's fields: button (slot 7), first name (1),
    // last name (2), username (4), email (3), checkmark (6), referral code (5).
    super(bindingComponent, root,
        (MaterialButton) views1[7],
        (EditText) views1[1],
        (EditText) views1[2],
        (EditText) views1[4],
        (EditText) views1[3],
        (ImageView) views1[6],
        (EditText) views1[5]);
    ((ConstraintLayout) views1[0]).setTag(null);
    // Registers this instance as the root's binding so DataBindingUtil.getBinding can return it.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules one pass, which only clears the flag.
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
        // 0x1 is the sole flag, meaning that a full refresh was requested.
        mDirtyFlags = 0x1L;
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

  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
