/*
 * Concrete binding for a frame layout that holds a close icon and a connect button. It declares no
 * variables, so a binding pass only clears a dirty flag. The public constructor maps views by id
 * into a three-slot array and hands slots 1 and 2 to ConnectFitBinding. The private constructor
 * then tags the root with this binding and calls invalidateAll, which marks the flag and requests
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class ConnectFitFrameBinding extends ConnectFitBinding {

    public static final SparseIntArray indexById = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1;
    public final FrameLayout mboundView0;

    static {
        indexById.put(R.id.close, 1);
        indexById.put(R.id.connect_fit_btn, 2);
    }

    public ConnectFitFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at index 0, plus close at 1 and connect_fit_btn at 2 from
        // indexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, indexById));
    }

    private ConnectFitFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (ImageView) os[1], (TextView) os[2]);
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
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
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
