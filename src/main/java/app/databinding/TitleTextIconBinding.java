/*
 * Binds a ConstraintLayout holding a title, a text and an icon, yet passes only the root and the
 * component on to EmptyBinding. It declares no variables and observes nothing, so its only state
 * is the invalidate bit that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleTextIconBinding extends EmptyBinding {
    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(com.smilesbitcoin.smiles.R.id.title, 1);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.text, 2);
        viewIndices.put(com.smilesbitcoin.smiles.R.id.icon, 3);
    }

    public TitleTextIconBinding(DataBindingComponent parent, View root) {
        // Four slots: the root plus three ids. The casts fail at inflation if the view types in
        // the layout change.
        // EmptyBinding takes only the root and the parent, in that order.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 4, null, viewIndices));
    }

    private TitleTextIconBinding(DataBindingComponent parent, View root, Object[] tags) {
        // Only slot 0 is cast here; slots 1 to 3 are mapped but never read, so only the root's
        // view type is checked at construction.
        super(root, parent);
        ((ConstraintLayout) tags[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        // invalidate entire binding
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (TitleTextIconBinding.this) {
            if (dirtyFlags != 0 ) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag without writing to any view, since this class binds no values.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting -1 with one bit, which keeps hasPendingBindings true until
            // the next executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
