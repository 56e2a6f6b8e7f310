/*
 * Binds the thanks screen layout, which holds no bound expressions. The constructor maps five
 * slots, passes the active-until text, the bubble animation overlay and the thanks button to
 * BubbleOverlayBinding, and keeps the FrameLayout root as overlayContainer. invalidateAll then
 * schedules a pass whose executeBindings only clears the flag. setVariable and onFieldChange
 * accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.android.smiles.view.BubbleAnimationOverlayView;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

public final class SmilesThanksBinding extends BubbleOverlayBinding {

    /**
     * Slots 1 to 4 hold the views found by id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smiles_logo, 1);
        sViewsWithIds.put(R.id.active_until_text_view, 2);
        sViewsWithIds.put(R.id.thanks_btn, 3);
        sViewsWithIds.put(R.id.bubble_animation_overlay, 4);
    }

    public final FrameLayout overlayContainer;
    public long mDirtyFlags;

    public SmilesThanksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SmilesThanksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (BubbleAnimationOverlayView) bindings[4], (MaterialButton) bindings[3]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root view itself, here a FrameLayout, stored as a field and stripped of
        // its mapping tag.
        this.overlayContainer = (FrameLayout) bindings[0];
        this.overlayContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, as nothing else sets the
        // flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
