/*
 * Binds a ConstraintLayout screen with an EditText, a MaterialButton and an included toolbar_new
 * layout whose own binding is nested inside this one. Each lifecycle call is forwarded: pending
 * checks, binding execution and invalidation also reach the included binding, so the toolbar is
 * refreshed together with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ConfirmationBinding extends InputBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndices;
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 includes toolbar_new, and mapBindings places that layout's binding in
        // slot 1; slots 2 and 3 come from viewIndices, giving four slots in total.
        includes.setIncludes(0, new String[]{"toolbar_new"}, new int[]{1}, new int[]{R.layout.toolbar_new});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.confirmation, 2);
        viewIndices.put(R.id.button, 3);
    }

    public ConfirmationBinding(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 4, includes, viewIndices));
    }

    private ConfirmationBinding(DataBindingComponent parent, View root, Object[] tags) {
        super(parent, root, (MaterialButton) tags[3], (EditText) tags[2], (ListItemBinding) tags[1]);
        ((ConstraintLayout) tags[0]).setTag(null);
        if (this.includedBinding != null) {
            // Makes this binding the parent of the toolbar's binding, so the toolbar's rebinds are
            // driven from here.
            setContainedBinding(this.includedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(ConfirmationBinding.this) {
            if(dirtyFlags != 0)
                return true;
        }
        if(includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings after clearing this binding's flags, because this
        // class itself writes nothing to its views.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean onFieldChange(int modelClass, Object modelId, int modelRf)
    {
        // Local slot 0 holds the included toolbar binding; fieldId 0 raises bit 1, and any other
        // combination returns false.
        switch (modelClass)
        {
            case 0:
                var toolbar = (ListItemBinding) modelId;
                if (modelRf == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
