/*
 * Shows a step count in the subtitle view. setCount stores the count and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings passes the count to ViewBindings.setStepsText
 * whenever either bit is set. The base class is built from the component and view only, so the
 * subtitle view is kept here as its own field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewBindings;
import com.smilesbitcoin.smiles.R;

public final class TitleTextBinding extends StepsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView subtitleView;

    static {
        // The title text takes slot 2 by id; the root (0) and the subtitle (1) come from their
        // binding tags.
        TitleTextBinding.sViewsWithIds.put(R.id.title_text, 2);
    }

    public TitleTextBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, TitleTextBinding.sViewsWithIds));
    }

    private TitleTextBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view);
        // view without a field of its own; the cast still checks its type
        final TextView titleText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        (this.subtitleView = (TextView) bindings[1]).setTag((Object) null);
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
        final int count = this.mCount;
        // Example: after construction the flags are 0x2, so the first pass writes whatever mCount
        // holds, even if setCount was never called.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewBindings.setStepsText(this.subtitleView, count);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCount(final int count) {
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 131 is the variable id that setVariable matches below.
        this.notifyPropertyChanged(131);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (131 == variableId) {
            // The variable must be a non-null Integer: another type fails the cast, and null fails
            // on unboxing.
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
