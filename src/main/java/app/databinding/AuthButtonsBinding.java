/*
 * Binds a layout whose root FrameLayout holds two MaterialButtons, which are found by id and
 * handed to the superclass. It has no variables, so a binding pass only clears its dirty flag. The
 * public constructor maps the views once into a three-slot array, with the root at index 0 and the
 * buttons at 1 and 2. The private constructor unpacks that array, tags the root view with this
 * binding and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class AuthButtonsBinding extends TwoButtonBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    
    static {
        viewIds.put(R.id.login_btn, 1);
        viewIds.put(R.id.signup_btn, 2);
    }
    
    public AuthButtonsBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private AuthButtonsBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        this.container = (FrameLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
