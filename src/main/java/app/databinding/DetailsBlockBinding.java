/*
 * Binds a layout with an included toolbar and a sats text view, pushing the Long amount set
 * through setUsing into that view. Dirty bits: 0x1 is raised when the included toolbar binding
 * reports a change, 0x2 when setUsing stores a new amount, and 0x4 on a full rebind from
 * invalidateAll. executeBindings reads and clears the flags under the lock, updates the sats view
 * when 0x2 or 0x4 is set, and then runs the toolbar's pending bindings. invalidateAll and
 * hasPendingBindings both pass through to the toolbar, so the two are rebuilt and queried as one
 * unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewBindings;
import com.smilesbitcoin.smiles.R;

public final class DetailsBlockBinding extends LimitsFragmentBinding {
    /**
     * Seven slots; the toolbar include is recorded in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    static {
        String[] layouts = { "toolbar_new" };
        // The include sits inside the root (slot 0), and its binding goes into slot 2.
        DetailsBlockBinding.includes.setIncludes(0, layouts, new int[] { 2 }, new int[] { R.layout.toolbar_new });
        sViewsWithIds = new SparseIntArray();
        DetailsBlockBinding.sViewsWithIds.put(R.id.details_block, 3);
        DetailsBlockBinding.sViewsWithIds.put(R.id.gauge_icon, 4);
        DetailsBlockBinding.sViewsWithIds.put(R.id.details_text, 5);
        DetailsBlockBinding.sViewsWithIds.put(R.id.learn_more_text, 6);
    }
    
    public DetailsBlockBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, DetailsBlockBinding.includes, DetailsBlockBinding.sViewsWithIds));
    }

    private DetailsBlockBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot 1, the sats text view, has no id entry and is found by its binding tag; slot 3 is
        // the details block and slot 2 the toolbar binding.
        super(dataBindingComponent, view, (TextView) bindings[1], (ConstraintLayout) bindings[3], (ListItemBinding) bindings[2]);
        // views without a field of their own; the casts still check their types
        final TextView detailsText = (TextView) bindings[5];
        final ImageView gaugeIcon = (ImageView) bindings[4];
        final TextView learnMoreText = (TextView) bindings[6];
        this.satsView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        final ViewDataBinding binding = this.toolbar;
        // Adopting the toolbar makes its rebinds follow this binding's; the null check skips that
        // when no toolbar binding was mapped.
        if (binding != null) {
            setContainedBinding(binding);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Long amount = this.mAmount;
        final long amountDirty = dirtyFlags & 0x6L;
        // Example: with flags 0x4 and mAmount null, amountDirty is 0x4, so 0 is written; with only
        // 0x1 set, amountDirty is 0 and the sats view keeps its current text.
        final long sats = amountDirty != 0x0L && amount != null ? amount.longValue() : 0L;
        if (amountDirty != 0x0L) {
            ViewBindings.setSatsCount(this.satsView, sats);
        }
        // Runs only on a full rebind, never on an amount change alone.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.toolbar.setSelected(false);
        }
        executeBindingsOn(this.toolbar);
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only fieldId 0, the library's id for a change to any property, raises a bit; any other
        // field returns false and schedules nothing.
        final ListItemBinding toolbarBinding = (ListItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final void setUsing(final Long amount) {
        this.mAmount = amount;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 75 is the variable id that setVariable matches below.
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (75 == variableId) {
            // A variable of another type fails the cast; null is accepted and shows 0.
            setUsing((Long) variable);
        } else {
            return false;
        }
        return true;
    }
}
