/*
 * Info card binding on ButtonBinding that exposes only the button; title, description and image
 * are mapped but not kept. With no variables, invalidateAll sets the single bit 1, and
 * executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class InfoCardBinding extends ButtonBinding {

    /**
     * Gives slots 1 to 4 by id, with the button at 4; slot 0 is the root, making 5 slots.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);

        sparseIntArray.put(com.smilesbitcoin.smiles.R.id.description, 2);

        sparseIntArray.put(com.smilesbitcoin.smiles.R.id.image, 3);

        sparseIntArray.put(com.smilesbitcoin.smiles.R.id.button, 4);
    }

    public long dirtyFlags = -1L;
    /**
     * Slot 0, the root frame, whose tag is cleared once it is mapped.
     */
    public final FrameLayout rootLayout;

    public InfoCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private InfoCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Only slot 4 reaches the base; slots 1 to 3 are found by mapBindings and then dropped.
        super(bindingComponent, root, (MaterialButton) bindings[4]);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every set request returns false.
        return false;
    }
}
