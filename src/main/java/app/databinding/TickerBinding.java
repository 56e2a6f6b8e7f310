/*
 * Abstract binding that holds two TickerView widgets, each with its own FrameLayout container, and
 * a text label. The concrete binding passes in the mapped views, which the constructor stores
 * after telling the parent there are no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public final TickerView primaryTicker;

    public final FrameLayout primaryContainer;

    public final TickerView secondaryTicker;

    public final FrameLayout secondaryContainer;

    public final TextView changeLabel;

    static {
        bindingIndex = 0;
    }

    public TickerBinding(Object bindingComponent, View view, TickerView primaryTicker,
                         FrameLayout primaryContainer, TickerView secondaryTicker,
                         FrameLayout secondaryContainer, TextView changeLabel) {
        super(bindingComponent, view, 0);
        this.primaryTicker = primaryTicker;
        this.primaryContainer = primaryContainer;
        this.secondaryTicker = secondaryTicker;
        this.secondaryContainer = secondaryContainer;
        this.changeLabel = changeLabel;
    }
}
