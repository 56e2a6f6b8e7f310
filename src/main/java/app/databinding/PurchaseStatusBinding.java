/*
 * Binds a purchase status screen to a PurchaseStatusModel and an included toolbar. setStats and
 * onFieldChange set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears those bits, reads only the model getters whose bits
 * are set, and writes ten text views plus the visibility of six layout views. The toolbar binding
 * from slot 17 is a contained binding, so invalidateAll, hasPendingBindings and executeBindings
 * each pass through to it. Bit 0x4000 from invalidateAll and bit 0x2 from a new model appear in
 * every model mask, forcing a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;
import orderdetails.PurchaseStatusModel;

public final class PurchaseStatusBinding extends StatsBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the root layout, index 0, includes toolbar_new, whose binding lands in
        // slot 17 of the 31-slot array.
        String[] layouts = new String[1];
        layouts[0] = "toolbar_new";
        int[] indexes = new int[1];
        indexes[0] = 17;
        int[] layoutIds = new int[1];
        layoutIds[0] = R.layout.toolbar_new;
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        // The ids listed here take slots 18 to 30, after the included toolbar at slot 17.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.card, 18);
        sViewsWithIds.put(R.id.card_items_layout, 19);
        sViewsWithIds.put(R.id.purchase_image, 20);
        sViewsWithIds.put(R.id.purchase_title, 21);
        sViewsWithIds.put(R.id.pending_image, 22);
        sViewsWithIds.put(R.id.pending_title, 23);
        sViewsWithIds.put(R.id.pending_info, 24);
        sViewsWithIds.put(R.id.confirmed_image, 25);
        sViewsWithIds.put(R.id.confirmed_title, 26);
        sViewsWithIds.put(R.id.canceled_image, 27);
        sViewsWithIds.put(R.id.canceled_title, 28);
        sViewsWithIds.put(R.id.confirmation_code_block, 29);
        sViewsWithIds.put(R.id.your_confirmation_code_title, 30);
    }

    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout itemsLayout;
    public final View divider;
    public final FrameLayout imageFrame;
    public final Space spacer;
    public final ConstraintLayout titleLayout;
    public long mDirtyFlags;

    public PurchaseStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, PurchaseStatusBinding.sIncludes, PurchaseStatusBinding.sViewsWithIds));
    }

    private PurchaseStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView)bindings[13]), ((TextView)bindings[14]), ((TextView)bindings[15]), ((TextView)bindings[9]), ((TextView)bindings[10]), ((TextView)bindings[11]), ((TextView)bindings[5]), ((TextView)bindings[1]), ((TextView)bindings[2]), ((TextView)bindings[3]), ((ListItemBinding)bindings[17]));
        this.mDirtyFlags = -1L;
        // Each view written by executeBindings has its mapping tag cleared once mapBindings has
        // located it.
        this.value1.setTag(null);
        this.value2.setTag(null);
        this.value3.setTag(null);
        this.value4.setTag(null);
        this.value5.setTag(null);
        this.value6.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // These six views are kept as fields because executeBindings toggles their visibility.
        this.itemsLayout = (ConstraintLayout) bindings[12];
        this.itemsLayout.setTag(null);
        this.imageFrame = (FrameLayout) bindings[16];
        this.imageFrame.setTag(null);
        this.titleLayout = (ConstraintLayout) bindings[4];
        this.titleLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.spacer = (Space) bindings[7];
        this.spacer.setTag(null);
        this.detailsLayout = (ConstraintLayout) bindings[8];
        this.detailsLayout.setTag(null);
        this.value7.setTag(null);
        this.value8.setTag(null);
        this.value9.setTag(null);
        this.value10.setTag(null);
        // the included toolbar is contained in this binding
        ViewDataBinding binding = this.header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 0x4000, which every mask in executeBindings contains, so the
        // first pass writes every view and the toolbar.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseStatusModel model = this.mStats;
        int visibility_itemsLayoutVisibility = 0;
        int visibility_imageFrameVisibility = 0;
        int visibility_dividerVisibility = 0;
        String String_titleSubtitle = null;
        String textViewText_subtitleDate = null;
        String textViewText_actionItem = null;
        String textViewText_actionTitle = null;
        String textViewText_actionInfo = null;
        String textViewText_confirmedSubtitle = null;
        String sats_paymentAmount = null;
        String textViewText_paymentText = null;
        String textViewText_sessionNumberTitle = null;
        String sats_amountSpent = null;
        // 0x7FFE covers bits 0x2 through 0x4000, every bit that reads the model; bit 0x1 from the
        // toolbar is left out, so a toolbar-only change skips all model getters.
        if(((0x7FFEL & dirtyFlags) != 0)) {
            // 0x4022 matches invalidateAll, a new model, or stats field 17.
            long itemsFlags = dirtyFlags & 0x4022L;
            if(itemsFlags != 0L) {
                boolean itemsVisible = false;
                if(model != null) {
                    itemsVisible = model.isReversed();
                }
                if(itemsFlags != 0L) {
                    dirtyFlags |= (itemsVisible ? 0x10000L : 0x8000L);
                    dirtyFlags |= (itemsVisible ? 0x40000L : 0x20000L);
                }
                // Example: isReversed true gives itemsLayout 0 (VISIBLE) and imageFrame 8 (GONE);
                // false, including a null model, gives the reverse.
                visibility_itemsLayoutVisibility = itemsVisible ? 0 : 8;
                visibility_imageFrameVisibility = itemsVisible ? 8 : 0;
            }
            // Each getter below is read only when its mask matches: 0x4000 or 0x2 always count,
            // plus the one bit its stats field sets, e.g. 0x800 from field 18 for getLockingDate.
            // With a null model the value stays null.
            if(((dirtyFlags & 0x4802L) != 0L) && model != null) {
                String_titleSubtitle = model.getLockingDate();
            }
            if(((dirtyFlags & 0x4006L) != 0L) && model != null) {
                textViewText_subtitleDate = model.getDisplayDate();
            }
            if(((dirtyFlags & 0x4102L) != 0L) && model != null) {
                textViewText_actionItem = model.getCompletedDate();
            }
            if(((dirtyFlags & 0x5002L) != 0L) && model != null) {
                textViewText_actionTitle = model.getConfirmationCode();
            }
            if(((dirtyFlags & 0x4402L) != 0L) && model != null) {
                textViewText_actionInfo = model.getCompletedSatsAmount();
            }
            if(((dirtyFlags & 0x4012L) != 0L) && model != null) {
                textViewText_confirmedSubtitle = model.getSatsAmount();
            }
            // Bit 0x80 comes from stats field 26; a null model counts as not completed.
            if(((dirtyFlags & 0x4082L) != 0L)) {
                boolean dividerVisible = false;
                if(model != null) {
                    dividerVisible = model.getCompleted();
                }
                if((dirtyFlags & 0x4082L) != 0L) {
                    dirtyFlags |= (dividerVisible ? 0x100000L : 0x80000L);
                }
                // Completed gives 0 (VISIBLE) to divider, spacer and detailsLayout, otherwise 8
                // (GONE).
                int visibility = dividerVisible ? 0 : 8;
                visibility_dividerVisibility = visibility;
            }
            if(((dirtyFlags & 0x4042L) != 0L) && model != null) {
                sats_paymentAmount = model.getEventDate();
            }
            if(((dirtyFlags & 0x4202L) != 0L) && model != null) {
                textViewText_paymentText = model.getPayout();
            }
            if(((dirtyFlags & 0x6002L) != 0L) && model != null) {
                textViewText_sessionNumberTitle = model.getCreationDate();
            }
            if(((dirtyFlags & 0x400AL) != 0L) && model != null) {
                sats_amountSpent = model.getPayoutText();
            }
        }
        // Each view is written only under the same mask that computed its value, so a view whose
        // bits are clear keeps its previous content.
        if((dirtyFlags & 0x4802L) != 0) {
            TextViewBindingAdapter.setText(this.value1, String_titleSubtitle);
        }
        if((dirtyFlags & 0x5002L) != 0) {
            TextViewBindingAdapter.setText(this.value2, textViewText_actionTitle);
        }
        if((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.value3, textViewText_sessionNumberTitle);
        }
        if((dirtyFlags & 0x4102L) != 0) {
            TextViewBindingAdapter.setText(this.value4, textViewText_actionItem);
        }
        if((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.value5, textViewText_paymentText);
        }
        if((dirtyFlags & 0x4402L) != 0) {
            // value6 and value10 go through ViewBindings.setSatsText instead of the plain text
            // adapter.
            ViewBindings.setSatsText(this.value6, textViewText_actionInfo);
        }
        if((dirtyFlags & 0x4022L) != 0) {
            this.itemsLayout.setVisibility(visibility_itemsLayoutVisibility);
            this.imageFrame.setVisibility(visibility_imageFrameVisibility);
            // titleLayout shares imageFrame's visibility, so both are hidden exactly when
            // itemsLayout shows.
            this.titleLayout.setVisibility(visibility_imageFrameVisibility);
        }
        if((dirtyFlags & 0x4082L) != 0) {
            this.divider.setVisibility(visibility_dividerVisibility);
            this.spacer.setVisibility(visibility_dividerVisibility);
            this.detailsLayout.setVisibility(visibility_dividerVisibility);
        }
        if((dirtyFlags & 0x4042L) != 0) {
            TextViewBindingAdapter.setText(this.value7, sats_paymentAmount);
        }
        if((dirtyFlags & 0x4006L) != 0) {
            TextViewBindingAdapter.setText(this.value8, textViewText_subtitleDate);
        }
        if((dirtyFlags & 0x400AL) != 0) {
            TextViewBindingAdapter.setText(this.value9, sats_amountSpent);
        }
        if((dirtyFlags & 0x4012L) != 0) {
            ViewBindings.setSatsText(this.value10, textViewText_confirmedSubtitle);
        }
        // Runs the included toolbar's pending bindings last, after this binding's own views.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own pending bits, the answer comes from the included toolbar.
        return this.header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 16384 is 0x4000, the bit that every mask in executeBindings includes.
            this.mDirtyFlags = 16384L;
        }
        // The toolbar is invalidated too, so it refreshes in the same pass.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object0, int fieldId) {
        // localFieldId 1 is the slot setStats registers the model under, and 0 routes to
        // onChangeToolbar; returning true makes the framework request a rebind.
        switch(localFieldId) {
            case 0: {
                return this.onChangeToolbar(fieldId);
            }
            case 1: {
                return this.onChangeStats(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only field 0 counts, setting bit 0x1; any other field id returns false and schedules
     * nothing.
     */
    private boolean onChangeToolbar(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each stats field id to one dirty bit: 0 to 0x2 (whole model), 103 to 0x4 (value8), 104
     * to 0x8 (value9), 105 to 0x10 (value10), 17 to 0x20 (item and image visibility), 98 to 0x40
     * (value7), 26 to 0x80 (divider visibility), 25 to 0x100 (value4), 27 to 0x200 (value5), 29 to
     * 0x400 (value6), 18 to 0x800 (value1), 23 to 0x1000 (value2), 24 to 0x2000 (value3). Unknown
     * ids return false.
     */
    public final boolean onChangeStats(int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x20;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x40;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x80;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x100;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x200;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x400;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x800;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1000;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2000;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setStats(PurchaseStatusModel model) {
        // Registering under slot 1 before storing the model routes the model's property changes to
        // onChangeStats.
        this.updateRegistration(1, model);
        this.mStats = model;
        synchronized(this) {
            // Bit 0x2 is in every model mask, so a new model refreshes all model-driven views.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 155 is accepted and cast to PurchaseStatusModel; any other id returns
        // false.
        if (155 == variableId) {
            setStats((PurchaseStatusModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
