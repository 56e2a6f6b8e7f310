/*
 * Concrete binding for the leaderboard layout, which includes a small toolbar layout bound as the
 * header. The three setters each store a value, set a dirty bit and schedule a rebind. The view
 * model is also registered in observed slot 1, so its property changes come back through
 * onFieldChange as further bits. executeBindings snapshots the bits, sets the name text and the
 * two list adapters only when their inputs changed, and always lets the header run its own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smilesbitcoin.smiles.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.earnings.LeadersAdapter;
import leaderboard.LeaderBoardViewModel;

public final class LeaderboardFragmentBinding extends AbstractLeaderboardBinding {
  public static final SparseIntArray viewIds;
  /**
   * Nine slots; the include table tells mapBindings that the view in slot 0 contains the toolbar
   * include, whose binding goes into slot 4.
   */
  public static final ViewDataBinding.IncludedLayouts includes =
      new ViewDataBinding.IncludedLayouts(9);
  static {
    String[] layouts = {"toolbar_new_small"};
    includes.setIncludes(0, layouts
    , new int[] {4}, new int[] {R.layout.toolbar_new_small});
    // Slots 5 to 8 are found by id; slots 1 to 3 come from tagged views.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.divider2, 5);
    viewIds.put(R.id.week_leader_more, 6);
    viewIds.put(R.id.divider3, 7);
    viewIds.put(R.id.month_leader_more, 8);
  }

  /**
   * Bits: 0x1 is a header change, 0x2 the view model being set or replaced, 0x4 the week adapter,
   * 0x8 the month adapter, 0x10 view model field 63 and 0x20 a full rebind.
   */
  public long dirtyFlags = -1;

  public LeaderboardFragmentBinding(@NonNull DataBindingComponent root, @NonNull View view) {
      this(root, view, ViewDataBinding.mapBindings(root, view, 9, includes, viewIds));
  }

  private LeaderboardFragmentBinding(DataBindingComponent root, View view, Object[] bindings) {
      super(root, view
          , (View)bindings[5]
          , (View)bindings[7]
          , (TextView)bindings[1]
          , (TextView)bindings[8]
          , (RecyclerView)bindings[3]
          , (ToggleLabelBinding) bindings[4]
          , (TextView)bindings[6]
          , (RecyclerView)bindings[2] );
      nameText.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      weekList.setTag(null);
      if (headerInclude != null) {
        // Makes the header a contained binding of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(headerInclude);
      }
      monthList.setTag(null);
      view.setTag(R.id.dataBinding,this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    // The header is marked dirty too, so the first pass binds it fully.
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderInclude((ToggleLabelBinding) object, fieldId);
      case 1 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderInclude(ToggleLabelBinding HeaderInclude, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

      return false;
  }
    public boolean onChangeViewModel(int fieldId) {
        // Field id 0 means the whole object changed; 63 is the only other field id that is
        // tracked.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

  @Override
  public void setWeekAdapter(@Nullable LeadersAdapter WeekAdapter) {
    this.weekAdapter = WeekAdapter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LeaderBoardViewModel ViewModel) {
      // Moves the observer to the new view model, so later property changes of the old one no
      // longer mark this binding dirty.
      updateRegistration(1, ViewModel);
      this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }
  @Override
  public void setMonthAdapter(@Nullable LeadersAdapter MonthAdapter) {
    this.monthAdapter = MonthAdapter;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
      // field declarations
      String nameDisplay = null;
      LeaderBoardViewModel viewModel = this.viewModel;
      LeadersAdapter monthAdapter = this.monthAdapter;
      LeadersAdapter weekAdapter = this.weekAdapter;
      // end field declarations
      if ((dirtyFlagsLocal & 0x3_2L) != 0L) {
          if (viewModel != null) {
              // read viewModel.nameDisplay
              nameDisplay = viewModel.nameDisplay;
          }
      }
      // Mask 0x32 means the view model was replaced, field 63 changed or a full rebind is due. For
      // example, when the view model reports field 63, onChangeViewModel sets 0x10. Since 0x10 &
      // 0x32 is nonzero, the name is set again, while 0x10 & 0x24 and 0x10 & 0x28 are zero, so
      // neither adapter is reset.
      if ((dirtyFlagsLocal & 0x3_2L) != 0L) {
          // read viewModel.nameDisplay
          // TextBindingAdapter.setText
          TextViewBindingAdapter.setText(this.nameText, nameDisplay);
      }
      // Mask 0x24 means the week adapter changed or a full rebind is due.
      if ((dirtyFlagsLocal & 0x2_4L) != 0L) {
          // read weekAdapter
          this.weekList.setAdapter(weekAdapter);
      }
      if ((dirtyFlagsLocal & 0x2_8L) != 0L) {
          // read monthAdapter
          this.monthList.setAdapter(monthAdapter);
      }

      // Runs on every pass, whichever bits are set, so header changes are bound here rather than
      // through a bit test.
      executeBindingsOn(this.headerInclude);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (77 == variableId) {
            setWeekAdapter((LeadersAdapter) variable);
        } else if (155 == variableId) {
            setViewModel((LeaderBoardViewModel) variable);
        } else if (157 == variableId) {
            setMonthAdapter((LeadersAdapter) variable);
        } else {
            return false;
        }
        return true;
    }
}
