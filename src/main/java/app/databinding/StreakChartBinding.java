/*
 * Abstract binding for item_activity_steps_summary that holds a streak text, a chart, a ticker, a
 * title and two plain views, two nested bindings, and a StepsSummaryItem model with a getter and
 * an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.activity.StepsSummaryItem;
import com.android.smiles.view.StreakTextView;
import com.android.smiles.view.chart.StatsChart;
import com.robinhood.ticker.TickerView;

public abstract class StreakChartBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0x0;

  public final StreakTextView streakText;

  public final StatsChart statsChart;

  public final View extraView;

  /**
   * A nested binding of an included layout rather than a view; infoPanel is the same kind of
   * field.
   */
  public final ImageBinding summaryPanel;

  public final TickerView tickerView;

  public final View footerView;

  public final TextView titleText;

  public final GrowthBinding infoPanel;

  public StepsSummaryItem mModel;

  /**
   * Returns the stored model, which is null until it is set.
   */
  public StepsSummaryItem getModel() {
    return mModel;
  }

  public StreakChartBinding(Object _bindingComponent, View _root,
      StreakTextView streakText, StatsChart statsChart, View extraView,
      ImageBinding summaryPanel, TickerView tickerView, View footerView,
      TextView titleText, GrowthBinding infoPanel) {
    // Reserves three observable local field slots in the base class.
    super(_bindingComponent, _root, 3);
    this.streakText = streakText;
    this.statsChart = statsChart;
    this.extraView = extraView;
    this.summaryPanel = summaryPanel;
    this.tickerView = tickerView;
    this.footerView = footerView;
    this.titleText = titleText;
    this.infoPanel = infoPanel;
  }

  public abstract void setModel(StepsSummaryItem model);

    /**
     * Inflates item_activity_steps_summary with the default component; the view joins root only
     * when attachToRoot is true.
     */
    public static StreakChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_steps_summary, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
