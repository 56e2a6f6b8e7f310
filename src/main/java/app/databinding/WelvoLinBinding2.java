/*
 * Binds a ConstraintLayout screen to a WelvoLinToUserViewModel. setViewModel registers the model
 * in local slot 0 and sets bit 1, onFieldChange maps fieldIds 0 and 6 to bits 1 and 2, and
 * invalidateAll sets bit 4. executeBindings reads the model's sats once per pass and writes it to
 * nameText through ViewBindings.setSatsCount whenever any of those three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.fragment.message.send.WelvoLinToUserViewModel;
import com.android.smiles.view.UserProfileImageView;
import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;
import app.ui.binding2.ViewBindings;

public final class WelvoLinBinding2 extends WelvoLinToUserBinding {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        // Slot 1 is not in this table, so mapBindings fills it from a binding tag in the layout
        // rather than from an id.
        viewIndices.put(R.id.toolbar_bg, 2);
        viewIndices.put(R.id.toolbar_separator, 3);
        viewIndices.put(R.id.profile_pic, 4);
        viewIndices.put(R.id.back_btn, 5);
        viewIndices.put(R.id.user_full_name, 6);
        viewIndices.put(R.id.username, 7);
        viewIndices.put(R.id.sats_amount_title, 8);
        viewIndices.put(R.id.amount_selector_recycler, 9);
        viewIndices.put(R.id.your_balance_title, 10);
        viewIndices.put(R.id.details_title, 11);
        viewIndices.put(R.id.details_text, 12);
        viewIndices.put(R.id.instant_and_free, 13);
        viewIndices.put(R.id.send_sats_btn, 14);
    }

    public WelvoLinBinding2(DataBindingComponent parent, View root) {
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 15, null, viewIndices));
    }

    private WelvoLinBinding2(DataBindingComponent parent, View root, Object[] tags) {
        super(parent, root, (RecyclerView) tags[9], (ImageView) tags[5], (TextView) tags[1], (UserProfileImageView) tags[4], (MaterialButton) tags[14], (View) tags[2], (View) tags[3], (TextView) tags[6], (TextView) tags[7]);
        final TextView balanceSatsText = (TextView) tags[1];
        balanceSatsText.setTag(null);
        ((ConstraintLayout) tags[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidate all binding

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (WelvoLinBinding2.this) {
            if (dirtyFlags != 0)
                return true;
         }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        long sats;
        // Flags are copied and zeroed under the lock so that changes reported during this pass
        // raise new bits for the next one. sats starts at 0 to cover the null-model case.
        synchronized(this) {
            flags = dirtyFlags;
            sats = 0L;
            dirtyFlags = 0L;
         }
        WelvoLinToUserViewModel model = viewModel;
        // 0x7 covers bits 1, 2 and 4. Example: after the constructor's invalidateAll with no model
        // set, flags is 4 and changed is 4, the model is null, and setSatsCount receives 0.
        long changed = flags & 0x7L;
        if (changed != 0L && model != null) {
            sats = model.sats;
        }
        if (changed != 0L) {
            ViewBindings.setSatsCount(nameText, sats);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {

        switch(localFieldId) {
            case 0:
                // The cast throws ClassCastException for a value of another type; a fieldId other
                // than 0 or 6 returns false, so no rebind follows.
                var viewModel = (WelvoLinToUserViewModel)value;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                } else {
                    if (fieldId != 6) {
                        return false;
                    }

                    synchronized(this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
         }
        requestRebind();
    }

    @Override
    public final void setViewModel(WelvoLinToUserViewModel viewModel) {
        // Moves the slot 0 listener to the new model so that its later property changes reach
        // onFieldChange; a null model only removes the listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        // Tells this binding's own observers that variable 155 changed, then asks for a rebind so
        // that bit 1 is applied.
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 155 is accepted. A value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (155 == variableId) {
            setViewModel((WelvoLinToUserViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
