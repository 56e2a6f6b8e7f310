package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smilesbitcoin.smiles.R;

/**
 * Confirm dialog binding with one bound string, text, which e() writes into emailInput.
 */
public final class ConfirmDialogBinding extends EditTextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks text as changed; bit 0x2 marks the initial full pass requested by j().
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout mboundView0;

    public ConfirmDialogBinding(androidx.databinding.d_2 bindingComponent, View root) {
        // The array holds 8 slots. Index 1, the email input, has no entry in sViewsWithIds;
        // indices 2 to 7 come from the map.
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 8, (ViewDataBinding.d_2) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ConfirmDialogBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (EditText) bindings[1], (MaterialButton) bindings[7]);
        ConstraintLayout dialog = (ConstraintLayout) bindings[2];
        ImageView logo = (ImageView) bindings[4];
        TextView title = (TextView) bindings[5];
        TextView subtitle = (TextView) bindings[6];
        this.emailInput.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id_2.dataBinding, this);
        this.j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Flags are read and cleared under one lock. A setText that lands after this point
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String confirmInputText = text;

        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the first pass writes text even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            v0.a_2.a(this.emailInput, confirmInputText);
        }
    }

    @Override
    public final void setText(String text) {

        // The value is stored before the dirty bit is raised, so the next e() reads the new text.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(21);
        super.p();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.dialog, 2);
        sViewsWithIds.put(R.id_2.close, 3);
        sViewsWithIds.put(R.id_2.logo, 4);
        sViewsWithIds.put(com.mapbox.maps.R.id_2.title, 5);
        sViewsWithIds.put(R.id_2.subtitle, 6);
        sViewsWithIds.put(R.id_2.confirm_btn, 7);
    }

}
