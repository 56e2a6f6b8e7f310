/*
 * Concrete ButtonLayoutBinding2 for a dialog. mapBindings fills five slots from the root
 * FrameLayout and the ids in sViewsWithIds. The private constructor passes two image views and a
 * button to the base class, keeps the root in rootLayout and tags the root with this binding. No
 * variables are bound, so rebinding only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.smilesbitcoin.smiles.R;

public final class GifDialogBinding extends ButtonLayoutBinding2 {

    public final FrameLayout rootLayout;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the id order close, domain_text, gif_image_view, sounds_good_btn;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.domain_text, 2);
        sViewsWithIds.put(R.id.gif_image_view, 3);
        sViewsWithIds.put(R.id.sounds_good_btn, 4);
    }

    public GifDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views found once by mapBindings.
    private GifDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the close image (slot 1), the gif image (slot 3) and the button (slot 4), in that
        // order. A type change in the layout breaks these casts with ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (Button) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1; executeBindings then clears
     * it.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
