/*
 * Abstract data binding exposing a layout's single avatar ImageView, created with zero local field
 * slots, so it observes no object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileAvatarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileAvatarBinding(final Object o, final View view, final ImageView avatar) {
        super(o, view, 0);
        this.avatar = avatar;
    }
}
