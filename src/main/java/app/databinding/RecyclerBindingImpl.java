/*
 * Concrete binding for a layout whose root is a single RecyclerView, with a DealsFilterState view
 * model. mapBindings runs with one slot and no id table, so slot 0 is the root RecyclerView handed
 * to RecyclerBindingBase. A call to onFieldChange for local field 0 with fieldId 0 sets bit 0x1 of
 * mDirtyFlags, and invalidateAll sets 0x2. executeBindings only clears the flags, so no view is
 * written here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.DealsFilterState;
import com.smilesbitcoin.smiles.R;

public final class RecyclerBindingImpl extends RecyclerBindingBase  {

    public long mDirtyFlags = -1L;

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Only local field 0 maps to the view model; any other id returns false, meaning
            // nothing was marked.
            switch (localFieldId) {
                case 0: {
                    return onChangeViewModel((DealsFilterState) object, fieldId);
                }
            }
            return false;
    }

        @Override
        public final void setViewModel(DealsFilterState ViewModel) {
            this.mViewModel = ViewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
        /**
         * fieldId 0 sets 0x1 and returns true; any other value, for example 3, leaves the flags
         * unchanged and returns false.
         */
        private boolean onChangeViewModel(DealsFilterState ViewModel, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the model can be set only through setViewModel.
        return false;
    }
}
