package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

/**
 * Screen binding with an included toolbar and a recycler view. Its title and enabled values are
 * forwarded to the toolbar binding in e().
 */
public final class RecyclerScreenBinding extends RecyclerListBinding {

    public static final ViewDataBinding.d_2 sIncludes = new ViewDataBinding.d_2(3);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 is title, bit 0x2 is enabled, and bit 0x4 is the initial full pass set by j().
     */
    public long mDirtyFlags = -1L;

    public RecyclerScreenBinding(androidx.databinding.d_2 bindingComponent,
            View root) {
        // The array holds 3 slots: the root at 0, the included toolbar at 1 and the recycler view
        // at 2.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerScreenBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (ToolbarNewBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks this binding as the container of the included toolbar.
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            binding.t = this;
        }
        root.setTag(R.id_2.dataBinding, this);
        this.j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included toolbar is reset as well, so both bindings perform a full first pass.
        toolbar.j();
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included toolbar has unapplied changes, even if this
        // binding's own flags are clear.
        if (toolbar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = title;
        boolean enabledValue = enabled;
        // 0x5 is the title bit or the initial bit; 0x6 is the enabled bit or the initial bit. For
        // example, after only setTitle the flags are 0x1: the title is forwarded and enabled is
        // not.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setEnabled(enabledValue);
        }
        // Runs on every pass, whatever bits were set.
        toolbar.f();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = false;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        d(87);
        p();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(145);
        p();
    }

    static {
        String[] includedLayouts = {"toolbar_new"};
        // Slot 1 is the toolbar_new include. It must match the ToolbarNewBinding cast of
        // bindings[1] in the private constructor.
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_new}, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.recycler_view, 2);
    }
}
