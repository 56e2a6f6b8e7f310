/*
 * Binds a reward dialog layout with a ConstraintLayout root and eight views found by id, six of
 * which are handed to the superclass. With no variables, setVariable rejects every id, and a pass
 * only clears the flag that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class RewardDialogBinding extends DetailBinding
{
    /**
     * Maps each id to its slot in the nine-slot array; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        viewIds.put(R.id.dlg_bg, 1);
        viewIds.put(R.id.close, 2);
        viewIds.put(R.id.claim_reward_title, 3);
        viewIds.put(R.id.subtitle, 4);
        viewIds.put(R.id.bg_group, 5);
        viewIds.put(R.id.timer_time, 6);
        viewIds.put(R.id.timer_minutes, 7);
        viewIds.put(R.id.timer_info, 8);
    }
    
    public RewardDialogBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIds));
    }
    
    // Receives the views mapped once by the public constructor.
    private RewardDialogBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // The superclass receives slots 5, 2, 4, 8, 7 and 6 in its parameter order, each cast to a
        // view type. A layout whose view with that id has a different type fails here with a
        // ClassCastException.
        super(component, view, (View) bindings[5], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first pass.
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
