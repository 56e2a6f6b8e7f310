/*
 * Concrete binding for a frame layout with a gradient background, a close icon, a title, details
 * text and an image, built on OverlayBinding's four-view constructor. Views are looked up by id
 * into a six-slot array and passed to the superclass. The root is then tagged with this binding
 * before invalidateAll schedules the first pass. It has no variables, so executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class GradientHeaderBinding extends OverlayBinding {

    public static final SparseIntArray indexById = new SparseIntArray();
    public long dirtyFlags = -1;
    public final FrameLayout mboundView0;

    static {
        indexById.put(R.id.gradient_bg, 1);
        // close is mapped to slot 2 but is not passed on or kept as a field.
        indexById.put(R.id.close, 2);
        indexById.put(R.id.title_text, 3);
        indexById.put(R.id.details_text, 4);
        indexById.put(com.smilesbitcoin.smiles.R.id.image, 5);
    }

    public GradientHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots cover the root at 0 and indices 1 to 5.
        // Order is details, gradient, image, title, which is os[4], os[1], os[5], os[3].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, indexById));
    }

    private GradientHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // gradient_bg is cast to ImageView here, while OverlayBinding stores it in a field typed
        // as a plain View.
        super(bindingComponent, view, (TextView) os[4], (ImageView) os[1], (ImageView) os[5], (TextView) os[3]);
        this.mboundView0 = (FrameLayout) os[0];
        this.mboundView0.setTag(null);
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
            // Moves the flag from the initial -1 to 1, so one binding pass is pending after
            // construction.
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
        // Returning false for every id tells the caller that no variable was accepted.
        return false;
    }
}
