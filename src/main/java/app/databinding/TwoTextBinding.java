/*
 * Abstract binding that holds a title, a subtitle, an icon and an action button, with no variables
 * and no observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public static final int defaultValue = 0;

    /**
     * The parameter order (title, subtitle, icon, button) differs from the field order, so
     * subclasses must pass views in this order.
     */
    public TwoTextBinding(final Object bindingComponent, final View root, final TextView title, final TextView subtitle, final ImageView icon, final MaterialButton actionButton) {
        super(bindingComponent, root, 0);

        this.actionButton = actionButton;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
}
