/*
 * Shows the content of a date header in one TextView, held in slot 0 as the layout root.
 * setViewModel registers the header for changes, stores it and schedules a rebind. executeBindings
 * then copies the content, read as a String, into the label.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

import history.MessageDateHeader;
import ui.diff.BaseItemViewModel;

public final class TitleBinding extends PriceChartItemBinding {

    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full invalidation; the constructor
     * replaces the starting -1L with 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    public final TextView label;

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(root, bindingComponent);
        // initialize components
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessageDateHeader) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty; a change notified for any single property id returns
     * false and redraws nothing.
     */
    private boolean onChangeViewModel(MessageDateHeader ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // This local shadows the field, so the field is reached as this.dirtyFlags while it is
        // read and cleared under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItemViewModel viewModel = this.viewModel;
        // The mask covers both bits: a new view model gives 0x1, an invalidation gives 0x2, and
        // either one rewrites the label.
        long viewModelFlags = dirtyFlags & 0x3L;
        // A null view model clears the label; content that is not a String throws
        // ClassCastException here.
        String viewModelDate = viewModelFlags != 0L && viewModel != null ? (String) viewModel.content : null;
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.label, viewModelDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(MessageDateHeader ViewModel) {
        // Slot 0 is the one onFieldChange dispatches, and updateRegistration drops the listener on
        // any previous header.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            setViewModel((MessageDateHeader) variable);
        } else {
            return false;
        }
        return true;
    }
}
