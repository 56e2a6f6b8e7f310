/*
 * Shows one string in the email view of the change-email success screen. setText, or setVariable
 * with id 38, stores the string and requests a rebind, and executeBindings copies it into the
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smilesbitcoin.smiles.R;

import databinding.ChangeEmailSuccessBinding;

/**
 * Binding of fragment_change_email_success: text goes to the email view. Dirty bits: 0x1 new text,
 * 0x2 a full rebind.
 */
public final class FragmentChangeEmailSuccessBinding extends ChangeEmailSuccessBinding {
    public long mDirtyFlags = -1L;

    public FragmentChangeEmailSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root, 1 the email TextView passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentChangeEmailSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.emailText.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        // The field is written before the dirty bit is raised, so the next pass reads the new
        // text.
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There is no null check here, so a null text is passed on to the view as well.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, this.text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 38 is refused with false.
        if (variableId == 38) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
