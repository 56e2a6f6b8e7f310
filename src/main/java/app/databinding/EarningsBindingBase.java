/*
 * Abstract binding exposing two RecyclerViews, a sats_today text view and the binding of an
 * included layout, typed as ListItemBinding. It reserves one observed field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EarningsBindingBase extends ViewDataBinding {

  public final RecyclerView earningsRecycler;

  public final TextView satsToday;

  public final RecyclerView todayEarningsRecycler;

  public final ListItemBinding toolbarBinding;

  public EarningsBindingBase(Object listener, View view, RecyclerView earningsRecycler,
      TextView satsToday, RecyclerView todayEarningsRecycler, ListItemBinding toolbarBinding) {
    // The 1 reserves one observed field slot. EarningsBinding's onFieldChange handles slot 0 as
    // the toolbar binding.
    super(listener, view, 1);
    this.earningsRecycler = earningsRecycler;
    this.satsToday = satsToday;
    this.todayEarningsRecycler = todayEarningsRecycler;
    this.toolbarBinding = toolbarBinding;
  }

  public static final int localFieldCount = 0;
}
