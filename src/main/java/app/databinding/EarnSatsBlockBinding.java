/*
 * Concrete binding for the earned-sats layout, whose root is a LinearLayout. The static table maps
 * eleven view ids to indices 1 to 11, and mapBindings fills an array by those indices. The private
 * constructor casts each slot and passes it to EarnSatsBinding. It has no variables: setVariable
 * rejects every id and executeBindings only resets the dirty flag, so callers change the views
 * directly through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class EarnSatsBlockBinding extends EarnSatsBinding {

    public static final SparseIntArray indexById = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Each index here is a slot in the array that mapBindings returns, and the private
        // constructor reads those slots by number, so an index changed here must also change
        // there.
        indexById.put(R.id.hint_10000, 1);
        indexById.put(R.id.withdrawal_limit, 2);
        indexById.put(R.id.earned_sats_block, 3);
        indexById.put(R.id.progress_balance, 4);
        indexById.put(R.id.max_text, 5);
        indexById.put(R.id.progress, 6);
        indexById.put(R.id.earned_sats, 7);
        indexById.put(R.id.earn_more_sats, 8);
        indexById.put(R.id.login_block, 9);
        indexById.put(R.id.sign_up, 10);
        indexById.put(R.id.login, 11);
    }

    public EarnSatsBlockBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twelve slots hold the root at 0 plus indices 1 to 11 from the map.
        // Arguments follow the EarnSatsBinding parameter order, with earn_more_sats (os[8]) first
        // and withdrawal_limit (os[2]) last.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, indexById));
    }

    private EarnSatsBlockBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slot 7 (earned_sats) becomes calbeZo and slot 3 (earned_sats_block) becomes
        // calbeZoBlock. Every cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, view, (MaterialButton) os[8], (TextView) os[7], (MaterialCardView) os[3], (MaterialCardView) os[1], (MaterialButton) os[11], (MaterialCardView) os[9], (TextView) os[5], (ProgressBar) os[6], (TextView) os[4], (MaterialButton) os[10], (TextView) os[2]);
        ((LinearLayout) os[0]).setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it later.
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flag is all a binding pass does here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
