/*
 * Binds a label text and a checked flag to a linear layout that holds an icon and a label.
 * setToggleChecked sets dirty bit 2 and setToggleText sets bit 1; each notifies its property id
 * and requests a rebind, and invalidateAll sets bit 4. executeBindings swaps out the flags under
 * the lock, then hides the icon when checked (on bit 2 or 4) and sets the label text (on bit 1 or
 * 4).
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitledTextBinding extends ToggleLabelBinding {

    // Bit set of bindings that still have to be executed
    public long dirtyFlags = -1;

    public TitledTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The id table is null, so no view is looked up by id; the three slots hold the container
        // at 0, the icon at 1 and the label at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TitledTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(view, (ImageView) os[1], (LinearLayout) os[0], (TextView) os[2], bindingComponent);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks, 6 and 5, so the first pass after construction sets
            // both the visibility and the text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setToggleChecked(boolean z) {
        // The argument is stored as the checked flag
        this.toggleChecked = z;
        synchronized (this) {
            // Bit 2 is checked only by the visibility mask of 6, so a checked change does not
            // reset the label text.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public final void setToggleText(String str) {
        this.toggleText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property 145 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(145);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z = this.toggleChecked;
        String str = this.toggleText;
        // Visibility uses mask 6 (bits 2 and 4), and text uses mask 5 (bits 1 and 4), so a text
        // change alone leaves visibility untouched.
        long changedFlags = 6 & j;
        int i = 0;
        if (changedFlags != 0) {
            if (z) {
                j |= 16;
            } else {
                j |= 8;
            }
            if (z) {
                // 8 is View.GONE, so a checked toggle hides the icon, and an unchecked one keeps
                // it at 0, View.VISIBLE. Example: setToggleChecked(true) gives j = 2, and 2 & 6 is
                // nonzero, so setVisibility(8) runs.
                i = 8;
            }
        }
        if ((j & 6) != 0) {
            this.icon.setVisibility(i);
        }
        if ((j & 5) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // label already shows.
            TextViewBindingAdapter.setText(this.label, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (87 == variableId) {
            // The value is unboxed from Boolean, so a null value throws NullPointerException; id
            // 145 takes a String instead.
            setToggleChecked((Boolean) variable);
        } else if (145 == variableId) {
            setToggleText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
