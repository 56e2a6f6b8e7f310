/*
 * Binds one list item's icon, image, enabled state, title, subtitle and sats text to a
 * TelneViaItemViewModel registered at local slot 0. onFieldChange maps each model field id to its
 * own bit, and executeBindings takes and clears the flags under the lock. Each view is guarded by
 * a mask of 0x1, 0x100 and its one field bit. A single field change therefore reads one getter and
 * updates one view, while a new model or a full rebind refreshes them all.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.offers.telnevia.adapter.TelneViaItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;
import com.smilesbitcoin.smiles.R;

/**
 * Binds one item from TelneViaItemViewModel. Dirty bits: 0x1 view model replaced, 0x2 to 0x80 for
 * field ids 40, 59, 58, 143, 144, 137 and 145 in that order, and 0x100 for a full rebind.
 */
public final class TelneViaItemBinding2 extends TelneViaItemBinding {
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;

    public TelneViaItemBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // Six slots, all found by binding tags, since no id map is given.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private TelneViaItemBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used to find these views.
        this.iconView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        (this.root = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.satsView.setTag((Object) null);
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
        final TelneViaItemViewModel viewModel = this.mViewModel;
        String satsText = null;
        int titleRes;
        int imageRes;
        int iconRes;
        boolean hasValue;
        int subtitleRes;
        boolean active;
        // 0x1FF covers every bit this class uses; with none set, all values keep their defaults
        // and no view is touched.
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            if ((dirtyFlags & 0x111L) != 0x0L && viewModel != null) {
                satsText = viewModel.getSatsText();
            }
            // Example: field 145 changes, so onFieldChange sets 0x80; 0x80 & 0x181 is nonzero
            // while every other mask gives 0, so only getTitleRes runs and only titleView is set.
            titleRes = (dirtyFlags & 0x181L) != 0x0L && viewModel != null ? viewModel.getTitleRes() : 0;
            imageRes = (dirtyFlags & 0x105L) != 0x0L && viewModel != null ? viewModel.getImageRes() : 0;
            iconRes = (dirtyFlags & 0x109L) != 0x0L && viewModel != null ? viewModel.getIconRes() : 0;
            // A null view model gives false, so the sats view's visibility setter receives false.
            hasValue = (dirtyFlags & 0x121L) != 0x0L && viewModel != null ? viewModel.getHasValue() : false;
            subtitleRes = (dirtyFlags & 0x141L) != 0x0L && viewModel != null ? viewModel.getSubtitleRes() : 0;
            if ((dirtyFlags & 0x103L) != 0x0L && viewModel != null) {
                active = viewModel.getActive();
            }
            else {
                active = false;
            }
        }
        else {
            satsText = null;
            active = false;
            titleRes = 0;
            imageRes = 0;
            subtitleRes = 0;
            iconRes = 0;
            hasValue = false;
        }
        if ((dirtyFlags & 0x109L) != 0x0L) {
            ViewBindings.setImageResourceId(this.iconView, iconRes);
        }
        if ((dirtyFlags & 0x105L) != 0x0L) {
            ViewBindings.setImageResourceId(this.imageView, imageRes);
        }
        if ((dirtyFlags & 0x103L) != 0x0L) {
            // The root's enabled state follows getActive, and it is false with a null model.
            this.root.setEnabled(active);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            this.titleView.setText(titleRes);
        }
        if ((dirtyFlags & 0x141L) != 0x0L) {
            this.subtitleView.setText(subtitleRes);
        }
        if ((dirtyFlags & 0x111L) != 0x0L) {
            // satsText stays null when the model is null.
            TextViewBindingAdapter.setText(this.satsView, satsText);
        }
        if ((dirtyFlags & 0x121L) != 0x0L) {
            ViewBindings.setVisible(this.satsView, hasValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 lies in every mask, so a full rebind refreshes all seven view bindings.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final TelneViaItemViewModel telneViaItemViewModel = (TelneViaItemViewModel) object;
        switch (fieldId) {
            default: {
                // Unknown field ids report false and schedule nothing.
                return changed;
            }
            case 0: {
                synchronized (this) {
                    // fieldId 0 means any property may have changed, so it uses the same bit as a
                    // new model and refreshes every view.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 40: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 59: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 58: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 143: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 144: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 137: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            case 145: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void setViewModel(final TelneViaItemViewModel viewModel) {
        // Moves the listener at slot 0 to the new model before storing it.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 155 is the id that setVariable matches below.
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setViewModel((TelneViaItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
