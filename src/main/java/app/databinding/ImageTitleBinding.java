/*
 * Binds a layout with a root frame layout, an image and a title, passing the image and title to
 * its base class and keeping the root as container. With no variables or observed objects, the
 * flag methods only mark a rebind as pending: invalidateAll sets 0x1 and schedules one, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.smilesbitcoin.smiles.R;

public final class ImageTitleBinding extends SettingsPagerItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    static {
        // Maps ids to slots for mapBindings; the root takes slot 0 through its binding tag.
        ImageTitleBinding.sViewsWithIds.put(R.id.image, 1);
        ImageTitleBinding.sViewsWithIds.put(R.id.title, 2);
    }

    public ImageTitleBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // Three slots: root, image and title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, ImageTitleBinding.sViewsWithIds));
    }

    private ImageTitleBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        (this.container = (FrameLayout) bindings[0]).setTag((Object) null);
        // Lets the library find this binding from the root view.
        view.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports false for every change, since nothing is registered for observation.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
