/*
 * Keeps an image and a text view under the names iconImage and labelText. With 0 observable fields
 * and no variables, the constructor sets these views once and nothing here changes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public static final int INIT_FLAG;

    public final ImageView iconImage;

    public final TextView labelText;

    static {
        INIT_FLAG = 0;
    }

    public ImageTextBinding(Object _bindingComponent, View _root,
        ImageView image, TextView text) {
        super(_bindingComponent, _root, 0);
        this.iconImage = image;
        this.labelText = text;
    }
}
