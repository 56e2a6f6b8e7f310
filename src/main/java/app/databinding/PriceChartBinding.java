/*
 * Abstract base for the price chart row binding. It holds the chart view, date text, date popup
 * and view model, and leaves setViewModel to a subclass; inflate builds the row from its layout
 * with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.smiles.fragment.activity.adapter.btc_price_chart.BitcoinPriceChartActivityScreenItemViewModel;
import com.android.smiles.view.ChartDatePopup;
import com.android.smiles.view.LineChartView;

public abstract class PriceChartBinding extends ViewDataBinding {

  public final LineChartView chartView;

  public final TextView dateText;

  public final ChartDatePopup datePopup;

  public BitcoinPriceChartActivityScreenItemViewModel viewModel;

  public PriceChartBinding(Object bindingComponent, View root, LineChartView chartView,
      TextView dateText, ChartDatePopup datePopup) {
    // The third argument, 1, gives the base one local field slot for observing the view model.
    super(bindingComponent, root, 1);
    this.chartView = chartView;
    this.dateText = dateText;
    this.datePopup = datePopup;
  }

  public abstract void setViewModel(BitcoinPriceChartActivityScreenItemViewModel viewModel);

  public static final int bindingIndex = 0;

    public static PriceChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.item_activity_bitcoin_price_chart, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
