/*
 * Concrete binding for a constraint layout with a title, an icon, a close button, info text and a
 * bottom space. Only the close button in slot 3 is passed to ImageViewBinding; the other mapped
 * views stay only in the array. There are no variables, so the dirty flag goes from -1 to 1 at
 * construction and back to 0 when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class InfoSheetBinding extends ImageViewBinding {

    public static final SparseIntArray indexById = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        indexById.put(R.id.title, 1);
        indexById.put(R.id.icon, 2);
        indexById.put(com.smilesbitcoin.smiles.R.id.close_btn, 3);
        indexById.put(R.id.info, 4);
        indexById.put(com.smilesbitcoin.smiles.R.id.bottom_space, 5);
    }

    public InfoSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0 and indices 1 to 5 from indexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, indexById));
    }

    private InfoSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slots 1, 2, 4 and 5 are looked up but not kept after construction.
        super(bindingComponent, view, (ImageView) os[3]);
        ((ConstraintLayout) os[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view.
        view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
