/*
 * Binds a layout whose root is a ConstraintLayout holding a BottomNavigationView. The constructor
 * locates both views, hands the navigation view to the superclass and registers itself on the
 * root. It declares no variables and observes no fields, so dirtyFlags only tracks the single
 * invalidate bit, and executeBindings clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smilesbitcoin.smiles.R;

public final class BottomNavBinding2 extends BottomNavBinding {

    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        // Slot 0 is always the layout root and this id fills slot 1, so mapBindings is asked for
        // two slots.
        viewIndices.put(R.id.bottomNavigation, 1);
    }

    public BottomNavBinding2(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 2, null, viewIndices));
    }

    private BottomNavBinding2(DataBindingComponent parent, View root, Object[] tags) {
        super(parent, root, (BottomNavigationView) tags[1]);
        ((ConstraintLayout) tags[0]).setTag(null);
        // Lets this binding be found later from its root view through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (BottomNavBinding2.this) {
            if (dirtyFlags != 0 ) return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
       return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
