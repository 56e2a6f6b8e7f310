/*
 * Abstract binding holding a title, subtitle and footer text view and an action button, which the
 * generated subclass supplies through the constructor. It observes no objects and offers no
 * inflate helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FourTextButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public FourTextButtonBinding(final Object o, final View view, final TextView titleView, final TextView subtitleView, final MaterialButton actionButton, final TextView footerView) {
        // Constructor order is title, subtitle, button, footer, which differs from the field
        // declaration order.
        super(o, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.footerView = footerView;
    }
}
