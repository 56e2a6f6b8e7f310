/*
 * Binds the walk map screen layout, which has no bound expressions. The constructor maps eight
 * slots and hands all seven id-mapped views to MapBinding: the MapView, the bubble overlay, three
 * MaterialButtons, and the timer container and text. It tags the root with this binding and
 * schedules a first pass. executeBindings then only clears the dirty flag, and setVariable and
 * onFieldChange reject every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.smiles.view.BubbleAnimationOverlayImageView;
import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;
import com.smilesbitcoin.smiles.R;

public final class WalkMapBinding extends MapBinding {

    /**
     * Ids take slots 1 to 7; the array built for the constructor has eight entries, with the root
     * at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.bubble_animation_overlay, 2);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.start_stop_walking, 3);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.search_this_area_btn, 4);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.claim_button, 5);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.timer_container, 6);
        sViewsWithIds.put(com.smilesbitcoin.smiles.R.id.timer_text, 7);
    }

    public long mDirtyFlags;

    public WalkMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WalkMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example, the claim button is slot 5 and
        // start/stop is slot 3. A new view must be added both here and in sViewsWithIds with a
        // matching index.
        super(bindingComponent, root, (BubbleAnimationOverlayImageView) bindings[2], (MaterialButton) bindings[5], (MapView) bindings[1], (MaterialButton) bindings[4], (MaterialButton) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.smilesbitcoin.smiles.R.id.dataBinding, this);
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
