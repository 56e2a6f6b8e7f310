/*
 * Binds a banner layout with a ConstraintLayout root. Of the three views mapped by id, only the
 * image at index 1 is kept, through the superclass. No variable is bound, so setVariable rejects
 * any id and executeBindings only clears the flag that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class BannerBinding extends ImageBindingBase
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        viewIds.put(R.id.banner_image, 1);
        viewIds.put(com.smilesbitcoin.smiles.R.id.text, 2);
        viewIds.put(R.id.learn_more, 3);
    }
    
    public BannerBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // Maps four slots: the root at index 0 and ids 1 to 3 from viewIds; the private
        // constructor then unpacks the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private BannerBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        super(view, (ImageView) bindings[1], component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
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
