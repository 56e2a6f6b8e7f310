/*
 * Holds an image and a text view for a layout with no bound variables; the 0 passed to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public static final int INIT_FLAG;

    public final ImageView image;

    public final TextView text;

    static {
        INIT_FLAG = 0;
    }

    public IconLabelBinding(Object _bindingComponent, View _root,
        ImageView image, TextView text) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.text = text;
    }
}
