/*
 * Abstract binding that holds an icon and two text views; its constructor takes the view first and
 * the binding component last, then passes both to the parent in the library's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    static {
        bindingIndex = 0;
    }

    public TextImageBinding(View view, ImageView iconView, TextView titleView,
                            TextView subtitleView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
