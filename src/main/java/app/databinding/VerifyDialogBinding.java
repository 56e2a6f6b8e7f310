/*
 * Binds a verification dialog with a close icon, two titles, an image and a verify button, giving
 * only the button to ActionButtonBinding; it has no variables. The public constructor maps seven
 * slots. The private one casts them by the static table, tags the root with this binding and
 * schedules one pass through invalidateAll, in which executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class VerifyDialogBinding extends ActionButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so hasPendingBindings is true until the first pass; invalidateAll then sets
     * 0x1, and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public VerifyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private VerifyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is verify_btn, the only view the superclass receives; the other views are only
        // cast into locals.
        super(bindingComponent, root, (MaterialButton) bindings[5]);
        ImageView close = (ImageView) bindings[2];
        ConstraintLayout content = (ConstraintLayout) bindings[1];
        ImageView robotImage = (ImageView) bindings[6];
        TextView title = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.title_text, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.verify_btn, 5);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.robot_image, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
