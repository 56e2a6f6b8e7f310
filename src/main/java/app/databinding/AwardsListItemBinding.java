/*
 * Binds one Award to a card row. setAward, or setVariable with id 11, stores the award, raises the
 * dirty bit and requests a rebind. executeBindings later copies the title, icon and awarded state
 * into the views. The dirty word is read and cleared under the binding's own lock in one step, so
 * a flag raised during a pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.smiles.model.response.Award;
import com.google.android.material.card.MaterialCardView;
import com.smilesbitcoin.smiles.R;

/**
 * Binding of awards_list_item, the row of AwardsAdapter: the award's title and icon, faded until
 * awarded. Dirty bits:
 * 0x1 a new award, 0x2 a full rebind.
 */
public final class AwardsListItemBinding extends AwardCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have no binding expressions but still need fields; each value is the view's
        // slot in the bindings array.
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.status_icon, 4);
    }

    public long mDirtyFlags = -1L;

    public AwardsListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AwardsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[0], (ImageView) bindings[1],
                (MaterialCardView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);
        // Clearing the layout tags and then tagging the root with this binding under
        // R.id.dataBinding lets the binding be found again from its view.
        this.rootView.setTag(null);
        this.imageView.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAward(Award award) {
        this.award = award;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Award award = this.award;
        // Either bit, 0x1 or 0x2, refreshes all three views. With a null award the flags are still
        // cleared and the views keep their old content.
        if ((dirtyFlags & 0x3L) != 0 && award != null) {
            TextViewBindingAdapter.setText(this.labelText, award.getTitle());
            this.imageView.setImageResource(award.getIconResId());
            // Example: an award whose getAwarded() is false shows its card at 30% opacity; a true
            // one shows it fully opaque.
            this.cardView.setAlpha(award.getAwarded() ? 1f : 0.3f);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 is the id that setAward announces through notifyPropertyChanged; any other id is
        // refused with false.
        if (variableId == 11) {
            setAward((Award) variable);
            return true;
        }
        return false;
    }
}
