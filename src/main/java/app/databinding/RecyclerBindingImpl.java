package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.DealsFilterState;
import com.smilesbitcoin.smiles.R;

/**
 * Flag bits: 0x1 means the view model reported a change, and 0x2 is the full rebind set by j().
 */
public final class RecyclerBindingImpl extends RecyclerBindingBase  {

    public long mDirtyFlags = -1L;

    public RecyclerBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 1, null, null));
    }
    private RecyclerBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
            // Only local field 0, the DealsFilterState, is handled. Any other local field id
            // reports no change.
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
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
        private boolean onChangeViewModel(DealsFilterState ViewModel, int fieldId) {
            // Only fieldId 0 marks the view model dirty and returns true. Changes reported under
            // any other field id return false and leave the flags untouched.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

}
