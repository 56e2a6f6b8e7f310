/*
 * Binds a list row of icon, four text views and an overlay to a ListItemModel observed in local
 * slot 0. onFieldChange turns each reported fieldId into its own dirty bit, and invalidateAll sets
 * 0x80. executeBindings copies and clears the flags under the lock, then refreshes only those
 * views whose mask meets a set bit. Every mask includes 0x1 (fieldId 0) and 0x80, so a whole-model
 * change or an invalidation refreshes all six views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;
import app.model.ListItemModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ViewBindings;

public final class ListItemBinding2 extends StatsBinding {
    public final View overlayView;
    public long dirtyFlags = -1L;

    public ListItemBinding2(DataBindingComponent parent, View root) {
        // No viewIndices table is passed, so all seven slots are filled from the views' binding
        // tags; slot 0 is the root and slot 6 the overlay.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 7, null, null));
    }

    private ListItemBinding2(DataBindingComponent parent, View root, Object[] tags) {
        super(parent, root, (TextView) tags[4], (ImageView) tags[1], (TextView) tags[5], (TextView) tags[3], (TextView) tags[2]);
        final TextView subtitle = (TextView) tags[5];
        final TextView title = (TextView) tags[4];
        final TextView value = (TextView) tags[3];
        final TextView footer = (TextView) tags[2];
        // Each view's binding tag is cleared once a field holds the view; the tags were only
        // needed so that mapBindings could find the views.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) tags[0]).setTag(null);
        this.overlayView = (View) tags[6];
        this.overlayView.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ListItemBinding2.this) {
            if (dirtyFlags != 0 ) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and zeroing under the lock means a change reported while views are being set
        // raises a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 0xffL) != 0L) {
            if ((flags & 0xc1L) != 0L) {
                flags |= 0x100L;
            }
        }
        // each bit of the flags marks one changed property of the bound model
        if ((flags & 0x91L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
        // 0x83 combines 0x1, 0x2 (fieldId 129) and 0x80. For example, a lone fieldId 33 change
        // gives flags 0x8, which meets only 0x89, so only valueText is set.
        if ((flags & 0x83L) != 0L) {
            ViewBindings.setImageResourceId(this.icon, 0);
        }
        if ((flags & 0xc1L) != 0L) {
            // Visibility 0 is View.VISIBLE; this step runs on bit 0x1, 0x40 (fieldId 71) or 0x80.
            this.overlayView.setVisibility(0);
        }
        if ((flags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
        if ((flags & 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, null);
        }
        if ((flags & 0x85L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId)  {
        switch(localFieldId) {
            case 0:
                // The cast throws ClassCastException for any other type; a fieldId not listed
                // below returns false and leaves the flags unchanged.
                var viewModel = (ListItemModel) value;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }

                    return true;
                } else if (fieldId == 129) {
                    synchronized(this) {
                        dirtyFlags |= 2L;
                    }

                    return true;
                } else if (fieldId == 130) {
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }

                    return true;
                } else if (fieldId == 33) {
                    synchronized(this) {
                        dirtyFlags |= 8L;
                    }

                    return true;
                } else if (fieldId == 102) {
                    synchronized(this) {
                        dirtyFlags |= 16L;
                    }

                    return true;
                } else if (fieldId == 111) {
                    synchronized(this) {
                        dirtyFlags |= 32L;
                    }

                    return true;
                } else {
                    if (fieldId != 71) {
                        return false;
                    }

                    synchronized(this) {
                        dirtyFlags |= 64L;
                    }

                    return true;
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any field bits already pending, because 0x80
            // alone selects every view in executeBindings.
            dirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
