/*
 * Base binding for three StatsChart views driven by one bindable ChartViewModel. getStats returns
 * whatever model was last stored. Subclasses implement setStats to store the model and schedule a
 * rebind that passes its data series to the charts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.smiles.view.chart.StatsChart;

import app.ui.chart.ChartViewModel;

public abstract class AbstractStatsChartsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final StatsChart chartFirst;

  @NonNull
  public final StatsChart chartSecond;

  @NonNull
  public final StatsChart chartThird;

  @Bindable
  public ChartViewModel statsModel;

  public ChartViewModel getStats() {
    return statsModel;
  }

  public AbstractStatsChartsBinding(Object obj, View view, StatsChart statsChart,
      StatsChart statsChart2, StatsChart statsChart3) {
    // There are no observed fields, so the charts change only when setStats is called again.
    super(obj, view, 0);
    this.chartFirst = statsChart;
    this.chartSecond = statsChart2;
    this.chartThird = statsChart3;
  }

  public abstract void setStats(ChartViewModel chartViewModel);
}
