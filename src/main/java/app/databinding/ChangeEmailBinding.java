/*
 * Binds a layout whose one variable, a String, is shown in the subtitle TextView; the String is
 * set through setText or variable id 38. setText stores the value, marks bit 0x1 and schedules a
 * rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock, then writes the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChangeEmailBinding extends TextItemBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        viewIds.put(R.id.current_email_title, 2);
        viewIds.put(R.id.email_container, 3);
        viewIds.put(R.id.check_mark, 4);
        viewIds.put(R.id.change_email_btn, 5);
    }
    
    public ChangeEmailBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // Six slots: index 0 is the root, 1 is the subtitle, which is not in viewIds, and 2 to 5
        // come from viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private ChangeEmailBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (TextView) bindings[5], (TextView) bindings[1]);
        this.subtitle.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setText that arrives during the
            // write marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        // Example: after setText alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // subtitle is written. A null text is passed on to TextViewBindingAdapter as is.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitle, text);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void setText(final String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (38 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
