package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

/**
 * The layout is a single RecyclerView that is also the root, taken from slot 0 of a one-slot
 * array.
 */
public final class RecyclerListBinding2 extends RecyclerBinding
{
    public long dirtyFlags = -1L;
    
    public RecyclerListBinding2(final androidx.databinding.d_2 component, final View view) {
        super(component, view, (RecyclerView) ViewDataBinding.m(component, view, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        this.j();
    }
    
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void j() {
        synchronized (this) {
            // A single pending bit is enough, because e() only clears the flags.
            this.dirtyFlags = 1L;
        }
        this.p();
    }
    
    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
