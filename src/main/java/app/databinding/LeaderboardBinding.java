/*
 * Binds a leaderboard layout with a title, two RecyclerViews and dividers and texts found by id.
 * It accepts no variables. It does react to a LeaderBoardViewModel reported on local field 0,
 * where a whole-object change or field id 63 sets a dirty bit. executeBindings then writes the
 * title text and the two list adapters, depending on which bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import leaderboard.LeaderBoardViewModel;

import com.smilesbitcoin.smiles.R;

public final class LeaderboardBinding extends DualListBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are found by id. Slots 1 to 3 are the title and the two lists, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.divider2, 4);
        sViewsWithIds.put(R.id.week_leader_more, 5);
        sViewsWithIds.put(R.id.divider3, 6);
        sViewsWithIds.put(R.id.month_leader_more, 7);
    }

    public LeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the two lists as slot 3 first and then slot 2.
        super(bindingComponent, root
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        android.widget.TextView monthLeaderMore = (android.widget.TextView) bindings[7];
        android.widget.TextView weekLeaderMore = (android.widget.TextView) bindings[5];
        this.title.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.leftList.setTag(null);
        this.rightList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full refresh. It falls inside all three write masks (0x19, 0x12,
                // 0x14), so the first pass writes the title and both adapters.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 holds the observed model. fieldId 0 sets 0x1 and field id 63 sets 0x8, and
        // both return true. Any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        LeaderBoardViewModel leaderboardEntry = (LeaderBoardViewModel) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        }
        else {
            if (fieldId != 63) {
                return changed;
            }
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The left list is written on bit 0x2 or 0x10, and the right list on 0x4 or 0x10. No code
        // in this class sets 0x2 or 0x4, so these writes happen only on a full refresh.
        long leftListDirty = 0x12L & dirtyFlags;
        long rightListDirty = 0x14L & dirtyFlags;
        // Mask 0x19 is set by a whole-model change (0x1), field 63 (0x8) or a full refresh (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.title, null);
        }
        if (leftListDirty != 0) {
            this.leftList.setAdapter(null);
        }
        if (rightListDirty != 0) {
            this.rightList.setAdapter(null);
        }
    }
    /**
     * invalidateAll in the constructor replaces this all-ones value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
