/*
 * Binds the about screen's card grid layout, which has no bound expressions. The constructor maps
 * the inflated view tree into a 14-slot array, hands nine of those views to CardGridBinding,
 * registers itself on the root and schedules a first pass. The dirty-flag methods keep the usual
 * contract, but executeBindings only clears the flag. So hasPendingBindings is true just between
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class AboutBinding extends CardGridBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root
     * layout, so the ids take slots 1 through 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_market, 1);
        sViewsWithIds.put(R.id.twitter, 2);
        sViewsWithIds.put(R.id.telegram, 3);
        sViewsWithIds.put(R.id.facebook, 4);
        sViewsWithIds.put(R.id.instagram, 5);
        sViewsWithIds.put(R.id.questions_answers, 6);
        sViewsWithIds.put(R.id.lighting, 7);
        sViewsWithIds.put(R.id.privacy_policy, 8);
        sViewsWithIds.put(R.id.privacy_ic, 9);
        sViewsWithIds.put(R.id.terms_conditions, 10);
        sViewsWithIds.put(R.id.terms_ic, 11);
        sViewsWithIds.put(R.id.made_with_text, 12);
        sViewsWithIds.put(R.id.app_version, 13);
    }

    public long mDirtyFlags;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, the root plus the 13 id-mapped views, and null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[13], (MaterialCardView) bindings[4], (MaterialCardView) bindings[5], (MaterialCardView) bindings[7], (MaterialCardView) bindings[8], (MaterialCardView) bindings[6], (MaterialCardView) bindings[3], (MaterialCardView) bindings[10], (MaterialCardView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding find this binding
        // from the root view.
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
