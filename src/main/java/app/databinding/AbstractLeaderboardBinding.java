/*
 * Base binding for a leaderboard screen that keeps two dividers, a name label, a total label, a
 * label above the month list, two lists and an included header binding. It also declares two list
 * adapters and a view model as bindable variables. A subclass implements the three setters, each
 * of which stores its value and triggers a rebind that pushes the name text and the adapters into
 * the views. inflate builds the concrete binding for one fixed layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.earnings.LeadersAdapter;
import leaderboard.LeaderBoardViewModel;

public abstract class AbstractLeaderboardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView weekList;

  /**
   * Binding of an included layout; the subclass rebinds it together with this one.
   */
  @NonNull
  public final ToggleLabelBinding headerInclude;

  @NonNull
  public final TextView monthMore;

  @NonNull
  public final RecyclerView monthList;

  @Bindable
  public LeadersAdapter weekAdapter;

  @Bindable
  public LeaderBoardViewModel viewModel;

  @Bindable
  public LeadersAdapter monthAdapter;

  public AbstractLeaderboardBinding(Object obj, View view, View view2, View view3, TextView textView, TextView textView2, RecyclerView recyclerView, ToggleLabelBinding toggleLabelBinding, TextView textView3, RecyclerView recyclerView2) {
    // Two observed fields: in the subclass, slot 0 is the included header and slot 1 is the view
    // model.
    super(obj, view, 2);
    this.divider2 = view2;
    this.divider3 = view3;
    this.nameText = textView;
    this.totalText = textView2;
    this.weekList = recyclerView;
    this.headerInclude = toggleLabelBinding;
    this.monthMore = textView3;
    this.monthList = recyclerView2;
  }

  public abstract void setWeekAdapter(LeadersAdapter weekAdapter);

  public abstract void setViewModel(LeaderBoardViewModel viewModel);

  public abstract void setMonthAdapter(LeadersAdapter monthAdapter);

    public static AbstractLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_leaderboard, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
