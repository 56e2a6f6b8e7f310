/*
 * Shows the negated amount in a text view. setAmount stores the value, sets bit 0x1, reports
 * property id 112 and asks for a rebind. executeBindings later takes the flags and resets them to
 * zero under the lock, negates the amount and passes it to ViewBindings.setSatsCount.
 * invalidateAll sets bit 0x2 instead, so a full rebind also refreshes the text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding2.ViewBindings;

import com.smilesbitcoin.smiles.R;

public final class AmountTextBinding2 extends AmountBinding {

    public final FrameLayout container;

    public final TextView amountText;

    public AmountTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots: the FrameLayout root at 0 and the amount text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Takes the views found once by mapBindings.
    private AmountTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new amount and bit 0x2 a full invalidation. The starting value of -1 lasts
     * only until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setAmount(long Amount) {
        mAmount = Amount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        long Amount = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Amount = mAmount;
        long amountNegativeValue0 = 0;
        // Either bit in mask 0x3 triggers the update. For example, setAmount(500) leads to
        // setSatsCount(amountText, -500). Long.MIN_VALUE stays Long.MIN_VALUE, because negating it
        // overflows.
        if ((dirtyFlags & 0x3L) != 0) {
            amountNegativeValue0 = -Amount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setSatsCount(this.amountText, amountNegativeValue0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 112 is the same id that setAmount reports. A null or non-Long value throws during the
        // cast or the unboxing, and any other id returns false.
        if (112 == variableId) {
            setAmount((Long) variable);
        } else {
            return false;
        }
        return true;
    }
}
