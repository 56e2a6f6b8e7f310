/*
 * Binds a ConstraintLayout screen holding an image, a text and a button, and hands the text and
 * the button to ButtonTextBinding2. It has no variables and no observed fields. Its only dirty
 * state is the bit that invalidateAll sets, which executeBindings clears without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class CongratsBinding2 extends ButtonTextBinding2 {

    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(com.smilesbitcoin.smiles.R.id.image, 1);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.congrats_name, 2);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.button, 3);
    }


    public CongratsBinding2(DataBindingComponent parent, View root) {
        // Four slots: the root at 0 plus the three ids above.
        // Unlike its siblings, this constructor takes root first and parent last; the order must
        // match ButtonTextBinding2.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 4, null, viewIndices));
    }

    private CongratsBinding2(DataBindingComponent parent, View root, Object[] tags) {
        // The image in slot 1 is located by mapBindings but not passed on, so this binding keeps
        // no reference to it.
        super(root, (TextView) tags[2], (MaterialButton) tags[3], parent);
        ((ConstraintLayout) tags[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // CongratsBinding2.this is the same object as this, so the lock here is the same monitor
        // that executeBindings and invalidateAll use.
        synchronized (CongratsBinding2.this) {
            if (dirtyFlags != 0 ) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int modelClass, Object modelId, int modelRf) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with one bit, so hasPendingBindings stays true until the
            // scheduled executeBindings sets it to zero.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
