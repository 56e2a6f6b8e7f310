/*
 * Maps a two-card layout's views into slots, passes four of them to the parent and observes one
 * view model as local field 0. A change reported for that model only sets a dirty bit.
 * executeBindings clears every bit without writing to any view, so the real work happens in the
 * constructor: it maps the views, tags the root and asks for a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.activity.adapter.awards_leaderboard.AwardsLeaderboardActivityScreenItemViewModel;
import com.smilesbitcoin.smiles.R;

public final class AwardsLeaderboardBinding extends DualLayoutBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * ten ids plus the root give the eleven slots requested in the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.awards_card, 1);
        viewIdMap.put(R.id.awards_title, 2);
        viewIdMap.put(R.id.awards_next_arrow, 3);
        viewIdMap.put(R.id.awards_grey_area, 4);
        viewIdMap.put(R.id.awards_sneakers, 5);
        viewIdMap.put(R.id.leaderboard_card, 6);
        viewIdMap.put(R.id.leaderboard_title, 7);
        viewIdMap.put(R.id.leaderboard_next_arrow, 8);
        viewIdMap.put(R.id.leaderboard_grey_area, 9);
        viewIdMap.put(R.id.leaderboard_characters, 10);
    }

    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public AwardsLeaderboardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private AwardsLeaderboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 1, 4, 6 and 9 reach the parent, in the order its constructor declares.
        super(bindingComponent, view,
                (ConstraintLayout) bindings[1],
                (View) bindings[4],
                (ConstraintLayout) bindings[6],
                (View) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets the library find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other id is not tracked and reports no change.
        switch (localFieldId) {
            case 0:
                return setViewModel(((AwardsLeaderboardActivityScreenItemViewModel) object), fieldId);
        }
        return false;
    }

    private boolean setViewModel(AwardsLeaderboardActivityScreenItemViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed: bit 0x1 is set and true is returned, which
        // makes the library request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all bits, since this layout has no bound expressions to write.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept apart from the model's 0x1; any non-zero value
            // makes hasPendingBindings return true.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
