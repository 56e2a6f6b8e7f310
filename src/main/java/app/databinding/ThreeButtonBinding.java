/*
 * Abstract binding for a layout with an icon, a title and three Material buttons. It stores the
 * views and reserves no observable field slots, leaving any binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ThreeButtonBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public static final int defaultValue = 0;

    public ThreeButtonBinding(final Object bindingComponent, final View root, final ImageView icon, final TextView title, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialButton tertiaryButton) {
        // 0 observable field slots.
        super(bindingComponent, root, 0);

        this.icon = icon;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
