package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

/**
 * Screen binding with an included toolbar_new layout in slot 1. Its own pending state and the
 * toolbar's are checked together.
 */
public final class ConfirmationBinding3 extends InputToolbarBinding
{
    public static final ViewDataBinding.d_2 includedLayouts = new ViewDataBinding.d_2(4);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    
    static {
        // Root index 0 includes toolbar_new into slot 1, which is why viewIds starts at 2.
        includedLayouts.a(0, new int[] { 1 }, new int[] { R.layout.toolbar_new }, new String[] { "toolbar_new" });
        viewIds = new SparseIntArray();
        viewIds.put(R.id_2.confirmation, 2);
        viewIds.put(R.id_2.button, 3);
    }
    
    public ConfirmationBinding3(final androidx.databinding.d_2 component, final View view) {
        this(component, view, ViewDataBinding.m(component, view, 4, includedLayouts, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private ConfirmationBinding3(final androidx.databinding.d_2 component, final View view, final Object[] bindings) {
        // Argument order follows the slots: button 3, confirmation 2, toolbar 1.
        super(component, view, (MaterialButton) bindings[3], (EditText) bindings[2], (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        final ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.t = this;
        }
        view.setTag(R.id_2.dataBinding, this);
        this.j();
    }
    
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.toolbar.f();
    }
    
    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final ToolbarBinding toolbarBinding = (ToolbarBinding) object;
        // Only toolbar field 0 sets bit 0x1; any other field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Falls through to the toolbar, so a change pending there also counts as pending here.
        return this.toolbar.h();
    }
    
    @Override
    public final void j() {
        synchronized (this) {
            // Bit 0x2 marks the full rebind, leaving 0x1 for toolbar changes.
            this.dirtyFlags = 2L;
        }
        // The toolbar gets the same j() call, so parent and included layout are reset together.
        this.toolbar.j();
        this.p();
    }
}
