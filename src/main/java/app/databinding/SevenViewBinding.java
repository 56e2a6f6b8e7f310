/*
 * Abstract binding holding a constraint layout, an icon and three text views, which the generated
 * subclass supplies through the constructor. The 0 passed to the base class means no objects are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SevenViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout layout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView detailView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Constructor order is title, layout, icon, subtitle, detail, which differs from the field
     * declaration order, so match arguments by position.
     */
    public SevenViewBinding(final Object o, final View view, final TextView titleView, final ConstraintLayout layout, final ImageView iconView, final TextView subtitleView, final TextView detailView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.layout = layout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
