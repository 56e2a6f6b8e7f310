/*
 * Binds a referral screen made of an included toolbar layout plus text views, buttons, an image
 * and a RecyclerView found by id, with no variables of its own. Its flags only record invalidation
 * and toolbar field changes. Each pass clears them and runs the toolbar's bindings. invalidateAll
 * and hasPendingBindings both delegate to the toolbar, so its pending work counts as this
 * binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class ReferralBinding extends ListHeaderBinding
{
    /**
     * Twelve slots: the root at 0, the toolbar_new include at 1 and the ten ids at 2 to 11.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts.setIncludes(0, new String[] { "toolbar_new" }, new int[] { 1 }, new int[] { R.layout.toolbar_new });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.code_info_container, 2);
        viewIds.put(R.id.code_info_text, 3);
        viewIds.put(R.id.code_value_text, 4);
        viewIds.put(R.id.copyCodeButton, 5);
        viewIds.put(R.id.shareButton, 6);
        viewIds.put(R.id.confirmed_referrals_value, 7);
        viewIds.put(R.id.referred_recycler, 8);
        viewIds.put(R.id.surpise_container, 9);
        viewIds.put(R.id.imageSurprise, 10);
        viewIds.put(R.id.congrats_title, 11);
    }
    
    public ReferralBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includedLayouts, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private ReferralBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // Only eight slots reach the superclass, in its parameter order rather than slot order: 3,
        // 4, 7, 5, 10, 8, 6, then the toolbar at 1. Changing the layout's ids means keeping this
        // list in step with viewIds.
        super(component, view, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (MaterialButton) bindings[5], (ImageView) bindings[10], (RecyclerView) bindings[8], (MaterialButton) bindings[6], (ListItemBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        final ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Routes the toolbar's rebind requests through this binding.
            setContainedBinding(toolbar);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field id 0 from local field 0 sets bit 0x1; other changes are ignored.
        if (localFieldId != 0) {
            return false;
        }
        final ListItemBinding toolbarBinding = (ListItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Only asked when this binding's own flags are clear.
        return this.toolbar.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidates the toolbar as well before scheduling, so the next pass rebinds both.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
