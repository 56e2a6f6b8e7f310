/*
 * Holds an image and a TickerView, plus a view in a field named root that is separate from
 * ViewDataBinding's own root and may be a different view. No observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    // views
    public final View root;
    public final ImageView imageView;
    public final TickerView ticker;

    public TickerCardBinding(Object _bindingComponent,
            View _root, View root,
            ImageView imageView,
            TickerView ticker
             ) {
        super(_bindingComponent, _root, 0);
        // views
        this.root = root;
        this.imageView = imageView;
        this.ticker = ticker;
    }
}
