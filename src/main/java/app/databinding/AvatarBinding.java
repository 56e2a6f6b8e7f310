/*
 * Binds an avatar card that holds an image and a text view, passes both to IconLabelBinding and
 * accepts no variables. The constructor maps the layout into three slots, tags the root with this
 * binding so it can be looked up from the view, and marks itself dirty. executeBindings only
 * clears that flag, so a pass writes nothing to the views, and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class AvatarBinding extends IconLabelBinding {

    /**
     * Slots 1 and 2 receive the text and image found by these ids; slot 0 holds the card that the
     * private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_text, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
    }

    public long mDirtyFlags = -1L;

    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // initialize components
        MaterialCardView bindingMaterialCardView0 = (MaterialCardView) bindings[0];
        bindingMaterialCardView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1L with one bit, so hasPendingBindings reports true until the
            // next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
