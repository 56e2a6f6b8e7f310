/*
 * Binds a single TextView, which is also the root, to the title of an observed BindingData.
 * setData registers the object as local field 0 and marks bit 0x1. A change to field id 0 also
 * marks 0x1, a change to field id 146 marks 0x2, and invalidateAll marks 0x4. executeBindings
 * writes the title whenever any of these bits is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;
import app.data.BindingData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding3 extends ItemDataBinding {
    public long dirtyFlags = -1L;
    public final TextView titleView;

    public TitleTextBinding3(final androidx.databinding.DataBindingComponent component, final View rootView) {
        // One slot with no include or id table, so index 0 is the root TextView.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TitleTextBinding3(final androidx.databinding.DataBindingComponent component, final View rootView, final Object[] bindings) {
        super(rootView, component);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        BindingData data = this.data;
        final long changed = dirtyFlags & 0x7L;
        // Example: after setData(null) the flags are 0x1, so changed is non-zero while data is
        // null. The title stays null, and a null title is passed to the text view.
        if (changed != 0L && data != null) {
            title = data.title;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final BindingData changedData = (BindingData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 146) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setData(final BindingData data) {
        // Moves the observer registration to the new object first, so only its field changes reach
        // onFieldChange.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Reports variable id 155 as changed to listeners of this binding.
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, so callers can tell the variable is unknown here.
        if (155 == variableId) {
            setData((BindingData) variable);
        } else {
            return false;
        }
        return true;
    }
}
