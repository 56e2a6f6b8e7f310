/*
 * Concrete binding for a constraint layout with a buttons group, a guideline, a watch-video button
 * and a pay-per-play button. Views are mapped by id into five slots, and slots 4 and 3 are passed
 * to ButtonPairBinding as payPerPlay and watchVideo. The root is then tagged with this binding. It
 * takes no variables, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class PayPerPlayButtonsBinding extends ButtonPairBinding {

    public static final SparseIntArray indexById = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 and 2 (buttons and guideline) are mapped but not kept as fields.
        indexById.put(R.id.buttons, 1);
        indexById.put(R.id.guideline, 2);
        indexById.put(R.id.watch_video, 3);
        indexById.put(R.id.pay_per_play, 4);
    }

    public PayPerPlayButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and indices 1 to 4 from indexById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, indexById));
    }

    private PayPerPlayButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The order is reversed from the id table: pay_per_play at slot 4 comes first, to match
        // the superclass parameter order.
        super(bindingComponent, view, (MaterialButton) os[4], (MaterialButton) os[3]);
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so one binding pass follows construction.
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
