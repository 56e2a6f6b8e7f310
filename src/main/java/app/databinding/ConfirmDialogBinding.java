/*
 * Binds a dialog layout whose only variable is a text string copied into its input field. setText,
 * or setVariable with id 21, stores the string, marks bit 0x1 dirty, notifies observers and
 * requests a rebind. The next executeBindings takes and clears the flags under the lock and writes
 * the text into the field. The constructor maps eight slots, passes the close, input and confirm
 * views to the superclass, and ends with invalidateAll so the first pass always runs.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ConfirmDialogBinding extends EditTextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a changed text and bit 0x2 a full invalidation; the initial -1 has both set.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout mboundView0;

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (EditText) bindings[1], (MaterialButton) bindings[7]);
        ConstraintLayout dialog = (ConstraintLayout) bindings[2];
        ImageView logo = (ImageView) bindings[4];
        TextView title = (TextView) bindings[5];
        TextView subtitle = (TextView) bindings[6];
        this.inputField.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a setText that lands after this
            // point sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String confirmInputText = text;

        // The mask 0x3 covers both bits: after setText alone the flags are 0x1, after
        // invalidateAll they are 0x2, and either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, confirmInputText);
        }
    }

    @Override
    public final void setText(String text) {

        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.confirm_btn, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller can tell this layout has no such variable; a
        // non-String value for id 21 throws ClassCastException in the cast.
        if (21 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
