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
        // The buttons container and guideline take indices 1 and 2 but are not kept as fields.
        indexById.put(R.id.buttons, 1);
        indexById.put(R.id.guideline, 2);
        indexById.put(R.id.watch_video, 3);
        indexById.put(R.id.pay_per_play, 4);
    }

    public PayPerPlayButtonsBinding(androidx.databinding.d_2 bindingComponent, View view) {
        Object[] os = ViewDataBinding.m(bindingComponent, view, 5, null, indexById);
        // pay_per_play at os[4] is passed before watch_video at os[3] to match the
        // ButtonPairBinding parameter order.
        super(bindingComponent, view, (MaterialButton) os[4], (MaterialButton) os[3]);
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // The single flag bit has nothing to bind, and e() just clears it.
            this.dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
