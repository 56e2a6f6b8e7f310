/*
 * Concrete binding that feeds three StatsChart views from one ChartViewModel. setStats stores the
 * model, sets bit 0x1 and schedules a rebind. executeBindings then reads the grey, green and blue
 * series and hands each to ViewBindings.setStatsData for its chart. The model is not registered as
 * an observed field, so changes inside it reach the charts only when setStats is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.chart.StatsChart;
import com.android.smiles.view.chart.StatsData;
import com.smilesbitcoin.smiles.R;

import app.ui.binding2.ViewBindings;
import app.ui.chart.ChartViewModel;

public final class PermissionStepsBinding extends AbstractStatsChartsBinding {
  public static final SparseIntArray viewIds;

  static {
    // Ids for slots 4 to 10; slots 1 to 3 are the tagged charts and slot 0 is the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btc_icon, 4);
    viewIds.put(R.id.rewarded_step_title, 5);
    viewIds.put(R.id.rewarded_step_text, 6);
    viewIds.put(R.id.tracked_title, 7);
    viewIds.put(R.id.tracked_text, 8);
    viewIds.put(R.id.permission_title, 9);
    viewIds.put(R.id.permission_text, 10);
  }

  public long dirtyFlags = -1;

  public PermissionStepsBinding(@NonNull DataBindingComponent root, @NonNull View view) {
      this(root, view, ViewDataBinding.mapBindings(root, view, 11, null, viewIds));
  }

  private PermissionStepsBinding(DataBindingComponent root, View view, Object[] bindings) {
      // Slot order differs from field order: chartFirst is slot 3, chartSecond is slot 1 and
      // chartThird is slot 2.
      super(root, view
          , (StatsChart)bindings[3]
          , (StatsChart)bindings[1]
          , (StatsChart)bindings[2]
          );
      ((ConstraintLayout)bindings[0]).setTag(null);
      chartFirst.setTag(null);
      chartSecond.setTag(null);
      chartThird.setTag(null);
      view.setTag(R.id.dataBinding,this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full rebind; 0x1 marks a new model.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setStats(@Nullable ChartViewModel Stats) {
    this.statsModel = Stats;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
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
      StatsData second = null;
      StatsData first = null;
      StatsData third = null;
      ChartViewModel stats = this.statsModel;
      // end field declarations
      if ((dirtyFlagsLocal & 0x3L) != 0L) {
          // With a null model, all three series stay null and null is passed for every chart.
          if (stats != null) {
              // read stats.greySeries
              first = stats.greySeries;
              // read stats.greenSeries
              second = stats.greenSeries;
              // read stats.blueSeries
              third = stats.blueSeries;
          }
      }
      // Mask 0x3 covers both bits, so either a new model or a full rebind pushes all three series
      // together.
      if ((dirtyFlagsLocal & 0x3L) != 0L) {
          // The first chart gets the grey series, the second the green one and the third the blue
          // one.
          ViewBindings.setStatsData(this.chartFirst, first);
          ViewBindings.setStatsData(this.chartSecond, second);
          ViewBindings.setStatsData(this.chartThird, third);
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows it was not handled here.
        if (155 == variableId) {
            setStats((ChartViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
