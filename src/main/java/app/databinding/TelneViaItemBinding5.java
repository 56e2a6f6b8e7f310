/*
 * Binds one row to a TelneViaItemViewModel: a ConstraintLayout root, two icons and three texts,
 * all mapped from layout tags without ids. setModel registers the model as observable slot 0, and
 * onFieldChange turns each property notification into a dirty bit. executeBindings reads only the
 * properties whose own bit, the model-replaced bit 0x1 or the full-refresh bit 0x100 is set, and
 * writes them to their views. A null model leaves each read at its default of 0, false or null,
 * and those defaults are what get written.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;
import com.smilesbitcoin.smiles.R;

/**
 * Binds one stack-sats row from a TelneViaItemViewModel. Each model property has its own dirty
 * bit, so a change touches only the views that depend on it.
 */
public final class TelneViaItemBinding5 extends TelneViaBinding  {

    /**
     * Root row view. Its enabled state follows the model's active property.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TelneViaItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No view is found by id, so all six slots are filled from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private TelneViaItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, 2, 1, 5, 4, 3, not in slot order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the full refresh. It is part of every read and write mask, so the
                // first pass reads and writes all seven properties.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setModel(com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel Model) {
        // Registering under local field 0 routes the model's property notifications to
        // onFieldChange with localFieldId 0. A later call with another model takes over that slot.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is inside every mask, so replacing the model refreshes every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Mapping from field id to bit: 0 (whole model) sets 0x1, 40 sets 0x2, 59 sets 0x4, 58
        // sets 0x8, 143 sets 0x10, 144 sets 0x20, 137 sets 0x40 and 145 sets 0x80. Any other id
        // returns false and leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        TelneViaItemViewModel DefaultValue = (TelneViaItemViewModel) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Each local starts at its default and is overwritten only when its bit is set and the
        // model is not null.
        long dirtyFlags = 0;
        java.lang.String valueStringValue = null;
        com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel defaultValue = model;
        int iconResInt = 0;
        int imageResInt = 0;
        boolean hasValueInt = false;
        boolean activeInt = false;
        int titleResInt = 0;
        int subtitleResInt = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x1ff covers every bit, so any dirty state enters the read block. Each inner mask
        // is one property bit plus 0x1 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {



            // Example: field 143 sets 0x10, so only mask 0x111 matches. The sats text is read here
            // and written to valueView below, and no other view is touched.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.valueString
                        valueStringValue = defaultValue.getSatsText();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.iconRes
                        iconResInt = defaultValue.getIconRes();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.imageRes
                        imageResInt = defaultValue.getImageRes();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.titleRes
                        titleResInt = defaultValue.getTitleRes();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.subtitleRes
                        subtitleResInt = defaultValue.getSubtitleRes();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.hasValue
                        hasValueInt = defaultValue.getHasValue();
                    }
            }
            // active is read under mask 0x103, so field id 40 (bit 0x2) refreshes only the row's
            // enabled state.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (defaultValue != null) {
                        // read DefaultValue.active
                        activeInt = defaultValue.getActive();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is written only in a pass where its
        // local was just computed.
        if ((dirtyFlags & 0x109L) != 0) {

            ViewBindings.setImageResourceId(this.icon, iconResInt);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            ViewBindings.setImageResourceId(this.secondaryIcon, imageResInt);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The whole row's enabled state follows active. With a null model the row is disabled.
            this.mboundView0.setEnabled(activeInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.titleView.setText(titleResInt);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.subtitleView.setText(subtitleResInt);
        }
        // The text and the visibility of valueView use separate bits (0x10 and 0x20), so either
        // one can change without rewriting the other.
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, valueStringValue);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ViewBindings.setVisible(this.valueView, hasValueInt);
        }
    }
    /**
     * invalidateAll at the end of the constructor replaces this all-ones value with 0x100.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only model id 155, the same id that setModel notifies, is accepted. It goes through
        // setModel, so the registration and the flags stay in step.
        if (155 == variableId) {
            setModel((com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
