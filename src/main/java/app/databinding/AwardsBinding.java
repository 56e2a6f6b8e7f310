/*
 * Binds an awards layout of two Material cards inside a linear layout, using the DualCardBinding
 * base. The public constructor maps the root's views by id, and the private one passes the two
 * cards to the base, clears view tags and marks everything dirty. dirtyFlags keeps one bit for
 * each watched property of a registered BannerFragment, plus an all-invalid bit. onFieldChange
 * sets those bits, and executeBindings takes and clears them under the instance lock, then hides
 * the card each bit selects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewBindings;
import app.ui.screen.BannerFragment;

import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

public final class AwardsBinding extends DualCardBinding {

    /**
     * Maps layout view ids to slots 3 to 8 of the array built by mapBindings. Slots 0 to 2 are
     * filled from the views' binding tags rather than from this map, which gives 9 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.awards, 3);

        sparseIntArray.put(R.id.awards_recycler, 4);

        sparseIntArray.put(R.id.image_banner_lightning, 5);

        sparseIntArray.put(R.id.close_banner_lightning, 6);

        sparseIntArray.put(R.id.image_banner_bitcoin, 7);

        sparseIntArray.put(R.id.close_banner_bitcoin, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public AwardsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The layout's views are mapped once and handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private AwardsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes the base's first card and slot 1 the second; swapping them would change
        // which dirty bit hides which card.
        super(bindingComponent, root, (MaterialCardView) bindings[2], (MaterialCardView) bindings[1]);

        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under the dataBinding key lets the library find this
        // instance again from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all-invalid bit, and both masks 0xD and 0xB include it, so the next
            // executeBindings updates both cards.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Only local field 0 is watched; a change on any other field id is ignored and returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        final BannerFragment viewModel = (BannerFragment) variable;
        // Id 0 means the whole object changed; bit 0x1 sits in both 0xD and 0xB, so both cards are
        // rebound.
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Id 51 sets 0x2, which only mask 0xB contains, so only the second card is touched.
        if (variableId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            // Id 53 sets 0x4, found only in 0xD, for the first card; any other id returns false
            // and nothing is marked.
            if (variableId != 53) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xDL) != 0L) {}
            if ((dirtyFlags & 0xBL) != 0L) {}
        }
        // Example: right after invalidateAll the flags are 0x8, and 0x8 & 0xD is non-zero, so the
        // first card is hidden; the same holds for 0xB and the second card.
        if ((dirtyFlags & 0xDL) != 0L) {
            ViewBindings.setVisible(this.firstCard, false);
        }
        if ((dirtyFlags & 0xBL) != 0L) {
            ViewBindings.setVisible(this.secondCard, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every set request is refused with false.
        return false;
    }
}
