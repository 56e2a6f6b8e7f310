/*
 * Sets the visibility of a results list and two view groups from a SearchPeopleViewModel's loading
 * and empty flags. setViewModel registers the model at local slot 0 and sets bit 0x1. The model's
 * change callbacks raise 0x2 for field 126 and 0x4 for field 39, and invalidateAll raises 0x8.
 * executeBindings reads and clears the flags, then uses mask 0xB (0x1, 0x2, 0x8) for views that
 * depend on getLoading and mask 0xD (0x1, 0x4, 0x8) for views that depend on getEmpty. Bits 0x10
 * to 0x800 are set only on the local copy inside executeBindings, to record which branch was
 * taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smiles.fragment.search.SearchPeopleViewModel;
import com.smilesbitcoin.smiles.R;

public final class SearchPeopleBinding extends FragmentSearchBinding {
    /**
     * Maps ids to slots; the root, the list and the two groups (slots 0 to 3) are found by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final Group emptyGroup;
    public final Group resultsGroup;

    static {
        SearchPeopleBinding.sViewsWithIds.put(R.id.giraffe, 4);
        SearchPeopleBinding.sViewsWithIds.put(R.id.yo, 5);
        SearchPeopleBinding.sViewsWithIds.put(R.id.look_for_a_friend, 6);
        SearchPeopleBinding.sViewsWithIds.put(R.id.wagmi, 7);
        SearchPeopleBinding.sViewsWithIds.put(R.id.empty_state_text, 8);
        SearchPeopleBinding.sViewsWithIds.put(R.id.empty_state_image, 9);
        SearchPeopleBinding.sViewsWithIds.put(R.id.cancel_btn, 10);
        SearchPeopleBinding.sViewsWithIds.put(R.id.search_bg, 11);
        SearchPeopleBinding.sViewsWithIds.put(R.id.search_icon, 12);
        SearchPeopleBinding.sViewsWithIds.put(R.id.search_bar_text, 13);
    }

    public SearchPeopleBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // Fourteen slots: the root, three tagged views and ten ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, SearchPeopleBinding.sViewsWithIds));
    }

    private SearchPeopleBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots 10, 1, 13 and 11 go to the base class: the cancel text, the list, the search edit
        // text and the search background.
        super(dataBindingComponent, view, (TextView) bindings[10], (RecyclerView) bindings[1], (EditText) bindings[13], (View) bindings[11]);
        // views without a field of their own; the casts still check their types
        final ImageView emptyStateImage = (ImageView) bindings[9];
        final TextView emptyStateText = (TextView) bindings[8];
        final ImageView giraffe = (ImageView) bindings[4];
        final TextView lookForAFriend = (TextView) bindings[6];
        final ImageView searchIcon = (ImageView) bindings[12];
        final TextView wagmi = (TextView) bindings[7];
        final TextView yo = (TextView) bindings[5];
        this.recyclerView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.emptyGroup = (Group) bindings[2];
        this.emptyGroup.setTag((Object) null);
        this.resultsGroup = (Group) bindings[3];
        this.resultsGroup.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchPeopleViewModel viewModel = this.mViewModel;
        boolean isEmpty;
        int resultsGroupVisibility;
        boolean notLoading;
        int emptyGroupVisibility;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            emptyGroupVisibility = 8;
            // 0xD is the set of bits that can change the empty state.
            final long isEmptyDirty = dirtyFlags & 0xDL;
            if (isEmptyDirty != 0x0L) {
                if (viewModel != null) {
                    // A null view model counts as not empty.
                    isEmpty = viewModel.getEmpty();
                }
                else {
                    isEmpty = false;
                }
                if (isEmptyDirty != 0x0L) {
                    if (isEmpty) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // resultsGroup is VISIBLE (0) when the model reports empty and GONE (8) otherwise.
                if (!isEmpty) {
                    resultsGroupVisibility = 8;
                }
                else {
                    resultsGroupVisibility = 0;
                }
            }
            else {
                isEmpty = false;
                resultsGroupVisibility = 0;
            }
            boolean loading;
            if (viewModel != null) {
                // getLoading is read on any dirty bit, even when only 0x4 was set.
                loading = viewModel.getLoading();
            }
            else {
                loading = false;
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                dirtyFlags |= loading ? 0x20L : 0x10L;
            }
            // emptyGroup starts as GONE and becomes VISIBLE while loading; when no 0xB bit is
            // dirty the value is ignored, because its setVisibility below is skipped.
            if ((dirtyFlags & 0xBL) == 0x0L || loading) {
                emptyGroupVisibility = 0;
            }
            notLoading = !loading;
            if ((dirtyFlags & 0xFL) != 0x0L) {
                if (notLoading) {
                    // Bit 0x80 marks not loading, and it is what triggers the second empty check
                    // below.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            isEmpty = false;
            resultsGroupVisibility = 0;
            notLoading = false;
            emptyGroupVisibility = 0;
        }
        boolean showResults;
        if ((dirtyFlags & 0x80L) != 0x0L) {
            if (viewModel != null) {
                // Reads getEmpty again; with a null model, isEmpty keeps its earlier value of
                // false.
                isEmpty = viewModel.getEmpty();
            }
            if ((dirtyFlags & 0xDL) != 0x0L) {
                dirtyFlags |= !isEmpty ? 0x400L : 0x800L;
            }
            showResults = !isEmpty;
        }
        else {
            showResults = false;
        }
        // the list is visible only while neither loading nor empty, else INVISIBLE
        final long resultsDirty = dirtyFlags & 0xFL;
        int resultsVisibility;
        if (resultsDirty != 0x0L) {
            if (!notLoading) {
                showResults = false;
            }
            if (resultsDirty != 0x0L) {
                dirtyFlags |= showResults ? 0x200L : 0x100L;
            }
            // Example: after invalidateAll (0x8) with loading and empty both false, 0x80 is set,
            // showResults is true and the list gets 0; with loading true, the list gets 4,
            // emptyGroup 0 and resultsGroup 8.
            resultsVisibility = !showResults ? 4 : 0;
        }
        else {
            resultsVisibility = 0;
        }
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // Any dirty bit updates the list, since it depends on both flags.
            this.recyclerView.setVisibility(resultsVisibility);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            this.emptyGroup.setVisibility(emptyGroupVisibility);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.resultsGroup.setVisibility(resultsGroupVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        final boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final SearchPeopleViewModel searchPeopleViewModel = (SearchPeopleViewModel) object;
        // fieldId 0 means any property may have changed, so it raises 0x1, the same bit as a new
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 126) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        }
        else {
            // Any other field id leaves the flags unchanged and reports false.
            if (fieldId != 39) {
                return changed;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in all three view masks, so a full rebind updates every view.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final SearchPeopleViewModel viewModel) {
        // Moves the slot-0 listener to the new model before storing it, so callbacks from the old
        // model stop.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 155 is the variable id that setVariable matches below.
        this.notifyPropertyChanged(155);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (155 == variableId) {
            // A variable of another type fails the cast.
            setViewModel((SearchPeopleViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
