/*
 * Binds a layout with a root frame layout and four views mapped by id, giving the button to its
 * base class and keeping the root as frameLayout. It declares no variables and observes nothing,
 * so the dirty-flag methods only track whether a rebind is pending. invalidateAll sets bit 0x1 and
 * schedules a rebind, and executeBindings clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ButtonLayoutBinding extends ButtonLayoutBindingBase {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0, the root, is found by
     * its binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout frameLayout;

    static {
        ButtonLayoutBinding.sViewsWithIds.put(R.id.title, 1);
        ButtonLayoutBinding.sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.description, 2);
        ButtonLayoutBinding.sViewsWithIds.put(R.id.image, 3);
        ButtonLayoutBinding.sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.button, 4);
    }

    public ButtonLayoutBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // Five slots: the root plus the four ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, ButtonLayoutBinding.sViewsWithIds));
    }

    private ButtonLayoutBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 4 holds the button, which the base class keeps as its field.
        super(dataBindingComponent, view, (MaterialButton) bindings[4]);
        // views without a field of their own; the casts still check their types
        final NestedScrollView description = (NestedScrollView) bindings[2];
        final ImageView image = (ImageView) bindings[3];
        final TextView title = (TextView) bindings[1];
        (this.frameLayout = (FrameLayout) bindings[0]).setTag((Object) null);
        // Registers this binding on the root view so the data binding library can look it up from
        // that view later.
        view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // Sets the dirty flag and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
